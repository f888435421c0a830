package com.mitabex.chanca.game2016;

class BoardCountdownRunnable implements Runnable {
    final BoardActivity activity;

    BoardCountdownRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        try {
            // Reposts itself every 1000 ms, counting the turn timer down, then hides the text and
            // icon on the run after 1.
            if (this.activity.noticeTimeout != 0) {
                this.activity.timerText.setText("" + this.activity.noticeTimeout);
                this.activity.updateTurnIndicator();
                this.activity.noticeTimeout = this.activity.noticeTimeout - 1;
                this.activity.handler.postDelayed(this, 1000);
                return;
            }
            this.activity.timerText.setVisible(false);
            this.activity.turnIndicator.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
