/*
 * Reports message through the lobby's showNotice after closing an open invite view. Both values
 * are kept from construction, so the runnable can be posted and run later.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyErrorRunnable implements Runnable {
    final String message;
    final LobbyActivity activity;

    LobbyErrorRunnable(LobbyActivity lobbyActivity, String message) {
        this.activity = lobbyActivity;
        this.message = message;
    }

    @Override
    public void run() {
        // Hides the invite view only if it exists and is VISIBLE, then shows the notice.
        if (!(this.activity.inviteView == null || this.activity.inviteView.getVisibility() != View.VISIBLE)) {
            this.activity.inviteView.hide();
        }
        this.activity.showNotice(this.message);
    }
}
