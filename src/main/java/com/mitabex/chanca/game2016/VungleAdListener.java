/*
 * Receives Vungle ad events for ServerActivity. Ad start and ad end are posted to the UI thread as
 * AdStartRunnable and AdEndRunnable. The other callbacks only print a log line.
 */
package com.mitabex.chanca.game2016;

import com.vungle.publisher.EventListener;

class VungleAdListener implements EventListener {

    final ServerActivity server;

    VungleAdListener(ServerActivity activity) {
    	server = activity;
    }

    @Override
    public void onAdStart() {
        System.out.println("________________vungle onAdStart");
        ServerActivity.instance.runOnUiThread(new AdStartRunnable(this));
    };
    @Override
    public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
        System.out.println("________________vungle onAdEnd");
        // Both flags are ignored, so the end runnable, with its mission reload and notice, runs
        // whether or not the view completed or the call to action was clicked.
        ServerActivity.instance.runOnUiThread(new AdEndRunnable(this));
    };
    @Override
    public void onAdPlayableChanged(boolean isAdPlayable) {
        System.out.println("________________vungle onAdPlayableChanged");
    };
    @Override
    public void onAdUnavailable(String reason) {
        System.out.println("________________vungle onAdUnavailable");
    };
    @Override
    public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        System.out.println("________________vungle onVideoView");
    };

}
