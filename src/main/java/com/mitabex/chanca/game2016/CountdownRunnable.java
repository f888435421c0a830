/*
 * Ticks a countdown once per second by re-posting itself on the activity's handler, with
 * pendingSoundId as the remaining seconds. At zero it clears timedRound, hides timeTourLayout,
 * removes soundRunnable callbacks and stops re-posting. While the count is positive, the layout is
 * shown when pendingSoundOn is false or at most 90 seconds remain.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class CountdownRunnable implements Runnable {
    final BoardActivity activity;

    CountdownRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.pendingSoundId == 0) {
            this.activity.timedRound = false;
            this.activity.timeTourLayout.setVisibility(View.GONE);
            this.activity.handler.removeCallbacks(this.activity.soundRunnable);
            return;
        }
        if (this.activity.pendingSoundId > 0) {
            if (!this.activity.pendingSoundOn || this.activity.pendingSoundId <= 90) {
                this.activity.timeTourLayout.setVisibility(View.VISIBLE);
            }
            this.activity.pendingSoundId -= 1;
        }
        // The time is shown as minutes:seconds without padding, so 65 reads "1:5s".
        int seconds = this.activity.pendingSoundId % 60;
        int mins = this.activity.pendingSoundId / 60;
        this.activity.timeTourText.setText(mins + ":" + seconds + "s");
        this.activity.handler.postDelayed(this, 1000L);
    }
}
