/*
 * Holds a BoxMessage and a count fixed at construction. Each call to run checks the count and
 * calls loadMessageList when the count is above zero.
 */
package com.mitabex.chanca.game2016.cusviews;

/**
 * Runnable that reloads the message list. A count of zero or less does nothing.
 */
class BoxMessageReloadIfPositiveTask implements Runnable {
	final BoxMessage message;
	final int count;

	BoxMessageReloadIfPositiveTask(BoxMessage message, int count) {
		this.message = message;
		this.count = count;
	}

	@Override
	public void run() {
		if (count > 0)	message.loadMessageList();
	}

}
