package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides only the begin button. The other side views keep their visibility.
 */
class HideSideViewRunnable implements Runnable {
    final BoardActivity activity;

    HideSideViewRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.beginButton.setVisibility(View.GONE);
    }
}
