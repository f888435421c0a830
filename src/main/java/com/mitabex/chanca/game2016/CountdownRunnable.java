package com.mitabex.chanca.game2016;

/**
 * Ticks once per second by re-posting itself. The timer is hidden and the loop stops on the tick
 * after the count reaches zero.
 */
class CountdownRunnable implements Runnable {
    final BoardActivity activity;

    CountdownRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.countdownSeconds == 0) {
            this.activity.countdownRunning = false;
            this.activity.timerView.setVisibility(8);
            this.activity.handler.removeCallbacks(this.activity.countdownTask);
            return;
        }
        if (this.activity.countdownSeconds > 0) {
            // With timerLowOnly set, the timer only appears once 90 seconds or fewer remain.
            if (!this.activity.timerLowOnly || this.activity.countdownSeconds <= 90) {
                this.activity.timerView.setVisibility(0);
            }
            this.activity.countdownSeconds -= 1;
        }
        // Seconds are not zero-padded, so 125 is decremented to 124 and shown as "2:4s".
        int seconds = this.activity.countdownSeconds % 60;
        int mins = this.activity.countdownSeconds / 60;
        this.activity.timerText.setText(mins + ":" + seconds + "s");
        this.activity.handler.postDelayed(this, 1000L);
    }
}
