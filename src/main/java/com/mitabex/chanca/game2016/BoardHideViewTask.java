package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * 8 is View.GONE, so the settings box also gives up its layout space.
 */
class BoardHideViewTask implements Runnable {
    final BoardActivity activity;

    BoardHideViewTask(BoardActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.boxSettingView.setVisibility(View.GONE);
    }
}
