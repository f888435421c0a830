/*
 * Handles OK on the lobby notice set up by LobbyAcceptRunnable by disconnecting the activity's
 * gameConnection and then hiding noticeView.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyAcceptClickListener implements View.OnClickListener {
    final LobbyAcceptRunnable task;

    LobbyAcceptClickListener(LobbyAcceptRunnable task) {
        this.task = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.task.activity.gameConnection.disconnect();
        this.task.activity.noticeView.hide();
    }
}
