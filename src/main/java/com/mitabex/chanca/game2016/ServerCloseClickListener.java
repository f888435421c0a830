package com.mitabex.chanca.game2016;

import android.view.View;

class ServerCloseClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerCloseClickListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.enterServer(5, 1);
    }
}
