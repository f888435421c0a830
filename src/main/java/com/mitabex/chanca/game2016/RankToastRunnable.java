/*
 * Shows the given message as a long toast over the rank activity.
 */
package com.mitabex.chanca.game2016;

import android.widget.Toast;

class RankToastRunnable implements Runnable {
    final String message;
    final RankActivity activity;

    RankToastRunnable(RankActivity rankActivity, String message) {
        this.activity = rankActivity;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.activity, this.message, Toast.LENGTH_LONG).show();
    }
}
