package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides only sideInfoView. The other side views keep their visibility.
 */
class HideSideViewRunnable implements Runnable {
    final BoardActivity activity;

    HideSideViewRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.sideInfoView.setVisibility(View.GONE);
    }
}
