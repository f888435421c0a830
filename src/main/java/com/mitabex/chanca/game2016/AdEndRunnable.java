/*
 * Runs after an ad ends. It clears the first-mission flag, reloads the missions and then shows a
 * fixed notice on the shared ServerActivity instance.
 */
package com.mitabex.chanca.game2016;

class AdEndRunnable implements Runnable {
	final VungleAdListener adListener;


	AdEndRunnable(VungleAdListener listener) {
		adListener = listener;

	}
	@Override
	public void run() {
        ServerActivity.isFirstMission = false;
        ServerActivity.instance.loadMissions();

		ServerActivity.instance.showMessage("Thao tác thành công, hệ thống sẽ cộng tiền trong giây lát.");
	}

}
