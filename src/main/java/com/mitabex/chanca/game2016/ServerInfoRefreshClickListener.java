package com.mitabex.chanca.game2016;

import android.view.View;

class ServerInfoRefreshClickListener implements View.OnClickListener {
    final ServerInfoViewRunnable infoRunnable;

    ServerInfoRefreshClickListener(ServerInfoViewRunnable serverInfoViewRunnable) {
        this.infoRunnable = serverInfoViewRunnable;
    }

    @Override
    public void onClick(View v) {
        this.infoRunnable.server.infoUserView.hide();
        // Hides the info view first, then starts a new PasswordHintTask with no arguments on each
        // click.
        this.infoRunnable.server.new PasswordHintTask().execute(new String[0]);
    }
}
