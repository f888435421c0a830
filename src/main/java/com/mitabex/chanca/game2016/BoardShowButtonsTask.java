package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShowButtonsTask implements Runnable {
    final BoardActivity activity;

    BoardShowButtonsTask(BoardActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.actionButton.setVisibility(View.VISIBLE);
        activity.secondaryButton.setVisibility(View.VISIBLE);
        activity.secondaryButton.startAnimation(activity.secondaryAnim);
    }
}
