package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Sets side views two and three by server.
 */
class ShowSideViewsRunnable implements Runnable {
    final BoardActivity activity;

    ShowSideViewsRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Servers 5 and 6 hide them and all others show them. sideViewOne is left untouched.
        if(activity.serverId==5 || activity.serverId==6)
        {

            activity.sideViewTwo.setVisibility(View.GONE);

            activity.sideViewThree.setVisibility(View.GONE);
        }
        else
        {
            activity.sideViewTwo.setVisibility(View.VISIBLE);

            activity.sideViewThree.setVisibility(View.VISIBLE);

        }
    }
}
