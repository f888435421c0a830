/*
 * Hides the user info view, then calls logoutFacebook on the server activity.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerInfoRelayClickListener implements View.OnClickListener {
    final ServerInfoViewRunnable infoRunnable;

    ServerInfoRelayClickListener(ServerInfoViewRunnable serverInfoViewRunnable) {
        this.infoRunnable = serverInfoViewRunnable;
    }

    @Override
    public void onClick(View v) {
        this.infoRunnable.server.infoUserView.hide();
        this.infoRunnable.server.logoutFacebook();
    }
}
