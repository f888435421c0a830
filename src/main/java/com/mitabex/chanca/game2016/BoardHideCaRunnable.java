package com.mitabex.chanca.game2016;

import android.view.View;

class BoardHideCaRunnable implements Runnable {
    final BoardActivity activity;

    BoardHideCaRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // timeTourLayout may be null. In that case nothing is hidden.
        if (activity.timeTourLayout != null)
            activity.timeTourLayout.setVisibility(View.GONE);
    }
}
