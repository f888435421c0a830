// Stand-in for the Vungle publisher SDK's com.vungle.publisher.EventListener (host: video ads).
package com.vungle.publisher;

public interface EventListener {
    void onAdStart();

    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdUnavailable(String reason);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
