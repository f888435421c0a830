package com.mitabex.chanca.game2016;

import android.view.View;

class BoardVisibilityRunnable implements Runnable {
    final BoardActivity activity;

    BoardVisibilityRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        // Toggles between VISIBLE and GONE; a declaration dialog that is INVISIBLE is left
        // unchanged.
        if (this.activity.dlgXuongUView.getVisibility() == View.VISIBLE) {
            this.activity.dlgXuongUView.setVisibility(View.GONE);
        } else if (this.activity.dlgXuongUView.getVisibility() == View.GONE) {
            this.activity.dlgXuongUView.setVisibility(View.VISIBLE);
        }
    }
}
