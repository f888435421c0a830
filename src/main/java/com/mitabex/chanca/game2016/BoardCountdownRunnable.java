package com.mitabex.chanca.game2016;

class BoardCountdownRunnable implements Runnable {
    final BoardActivity activity;

    BoardCountdownRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        try {
            // Reposts itself every 1000 ms. Starting at 3, it shows 3, 2 and 1, then hides the
            // text and icon on the fourth run.
            if (this.activity.countdown != 0) {
                this.activity.countdownText.a("" + this.activity.countdown);
                this.activity.updateCountdown();
                this.activity.countdown = this.activity.countdown - 1;
                this.activity.handler.postDelayed(this, 1000);
                return;
            }
            this.activity.countdownText.setVisible(false);
            this.activity.countdownIcon.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
