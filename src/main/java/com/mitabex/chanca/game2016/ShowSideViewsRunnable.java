/*
 * Hides btnSga and btnSc on servers 5 and 6 and shows them on every other server.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Sets the gà and bet setting buttons by server.
 */
class ShowSideViewsRunnable implements Runnable {
    final BoardActivity activity;

    ShowSideViewsRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        if(activity.serverId==5 || activity.serverId==6)
        {

            activity.btnSga.setVisibility(View.GONE);

            activity.btnSc.setVisibility(View.GONE);
        }
        else
        {
            // Setting VISIBLE explicitly undoes an earlier hide from a previous server.
            activity.btnSga.setVisibility(View.VISIBLE);

            activity.btnSc.setVisibility(View.VISIBLE);

        }
    }
}
