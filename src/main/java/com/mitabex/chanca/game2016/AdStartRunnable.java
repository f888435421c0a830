/*
 * Hides the mission view of the shared ServerActivity instance when an ad starts playing.
 */
package com.mitabex.chanca.game2016;

class AdStartRunnable implements Runnable {
	final VungleAdListener adListener;

	AdStartRunnable(VungleAdListener listener) {
		adListener = listener;
	}
	@Override
	public void run() {
		ServerActivity.instance.missionView.hide();
	}

}
