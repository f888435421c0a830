/*
 * Sets the board's begin button to GONE, so it takes no layout space; since this changes a view,
 * it must run on the UI thread.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides only the begin button. The other side views keep their visibility.
 */
class HideBeginButtonRunnable implements Runnable {
    final BoardActivity activity;

    HideBeginButtonRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.beginButton.setVisibility(View.GONE);
    }
}
