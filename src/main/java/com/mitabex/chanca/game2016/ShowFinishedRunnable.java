/*
 * Switches the board from the result table back to the settings view and applies per-server button
 * rules.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides the result table and shows the table buttons.
 */
class ShowFinishedRunnable implements Runnable {
    final BoardActivity activity;

    ShowFinishedRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.tableBetView.setVisibility(View.GONE);
        activity.viewSettingView.setVisibility(View.VISIBLE);
        // Server 6 also hides the password, btnSga and btnSc buttons after the settings view is
        // shown.
        if(activity.serverId==6)
        {
            activity.btnSetPassword.setVisibility(View.GONE);
            activity.btnSga.setVisibility(View.GONE);
            activity.btnSc.setVisibility(View.GONE);

        }
    }
}
