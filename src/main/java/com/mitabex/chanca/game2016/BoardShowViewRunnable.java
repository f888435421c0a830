/*
 * Makes the activity's beginButton visible when run, so it can be posted to the UI thread or
 * delayed.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShowViewRunnable implements Runnable {

    final BoardActivity activity;

    BoardShowViewRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.beginButton.setVisibility(View.VISIBLE);
    }
}
