package com.mitabex.chanca.game2016;

import android.view.View;

class InfoUserCloseListener
        implements View.OnClickListener {

    final LobbyInfoUserRunnable parent;

    InfoUserCloseListener(LobbyInfoUserRunnable paramLobbyInfoUserRunnable) {
        parent = paramLobbyInfoUserRunnable;
    }

    /**
     * Hides the user info view before logging out of Facebook.
     */
    public void onClick(View paramView) {
        parent.lobby.infoUserView.hide();
        parent.lobby.logoutFacebook();
    }
}
