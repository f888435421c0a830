/*
 * Logout button of the user info view. It reaches the lobby through the LobbyInfoUserRunnable it
 * holds and reads parent.lobby when the click happens.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class InfoUserLogoutListener
        implements View.OnClickListener {

    final LobbyInfoUserRunnable parent;

    InfoUserLogoutListener(LobbyInfoUserRunnable task) {
        parent = task;
    }

    /**
     * Hides the user info view before logging out of Facebook.
     */
    public void onClick(View view) {
        parent.lobby.infoUserView.hide();
        parent.lobby.logoutFacebook();
    }
}
