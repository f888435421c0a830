/*
 * Deferred switch to BoxMessage tab 2. The count is fixed at construction and checked each time
 * run is called.
 */
package com.mitabex.chanca.game2016.cusviews;

/**
 * Runnable that switches the message box to tab 2. A count of zero or less does nothing.
 */
class BoxMessageSentTabIfPositiveTask implements Runnable {
	final BoxMessage message;
	final int count;

	BoxMessageSentTabIfPositiveTask(BoxMessage message, int count) {
		this.message = message;
		this.count = count;
	}

	@Override
	public void run() {
		if (count > 0)
		{
			message.selectTab(2);
		}
	}

}
