package com.mitabex.chanca.game2016;

import android.view.View;

class BoardPlayClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardPlayClickListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The settings box is hidden before the screenshot is taken.
        this.activity.hideViewTask();
        this.activity.takeScreenshot();
    }
}
