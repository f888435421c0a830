/*
 * Click handler that hides the notice view and reloads the mission list through loadMissions.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerClickRefreshListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerClickRefreshListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.noticeView.hide();
        activity.loadMissions();
    }
}
