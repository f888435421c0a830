/*
 * Opens the safebox introduction page in a web dialog of the server activity. Unlike the other
 * info listeners, it leaves the info view shown.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerInfoSafeboxClickListener implements View.OnClickListener {
    final ServerInfoViewRunnable infoRunnable;

    ServerInfoSafeboxClickListener(ServerInfoViewRunnable serverInfoViewRunnable) {
        this.infoRunnable = serverInfoViewRunnable;
    }

    @Override
    public void onClick(View v) {
        this.infoRunnable.server.openWebDialog("https://wallet.example/safebox/intro");
    }
}
