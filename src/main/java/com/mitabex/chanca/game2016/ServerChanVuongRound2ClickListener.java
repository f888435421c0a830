/*
 * Same body as ServerChanVuongLaterRoundClickListener: every click calls enterServer(5, 1) on the
 * held activity.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerChanVuongRound2ClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerChanVuongRound2ClickListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.enterServer(5, 1);
    }
}
