package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Swaps the waiting view for the finished view.
 */
class ShowFinishedRunnable implements Runnable {
    final BoardActivity activity;

    ShowFinishedRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.waitingView.setVisibility(View.GONE);
        activity.finishedView.setVisibility(View.VISIBLE);
        // Only server 6 also hides all three side views. Other servers leave them as they were.
        if(activity.serverId==6)
        {
            activity.sideViewOne.setVisibility(View.GONE);
            activity.sideViewTwo.setVisibility(View.GONE);
            activity.sideViewThree.setVisibility(View.GONE);

        }
    }
}
