package com.mitabex.chanca.game2016;

class BoardVisibilityRunnable implements Runnable {
    final BoardActivity activity;

    BoardVisibilityRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        // Toggles between VISIBLE (0) and GONE (8); a tip view that is INVISIBLE is left
        // unchanged.
        if (this.activity.tipView.getVisibility() == 0) {
            this.activity.tipView.setVisibility(8);
        } else if (this.activity.tipView.getVisibility() == 8) {
            this.activity.tipView.setVisibility(0);
        }
    }
}
