package com.mitabex.chanca.game2016;

class BoardVisibilityRunnable implements Runnable {
    final BoardActivity activity;

    BoardVisibilityRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        // Toggles between VISIBLE (0) and GONE (8); a declaration dialog that is INVISIBLE is left
        // unchanged.
        if (this.activity.dlgXuongUView.getVisibility() == 0) {
            this.activity.dlgXuongUView.setVisibility(8);
        } else if (this.activity.dlgXuongUView.getVisibility() == 8) {
            this.activity.dlgXuongUView.setVisibility(0);
        }
    }
}
