/*
 * Click listener that calls the activity's own enterServer(5, 1) directly, not the static
 * requestEnterServer.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerChanVuongLaterRoundClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerChanVuongLaterRoundClickListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.enterServer(5, 1);
    }
}
