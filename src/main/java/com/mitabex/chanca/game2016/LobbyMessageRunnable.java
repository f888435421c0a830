/*
 * Opens the lobby message box to write to the given user. The online-friends box is hidden first,
 * if it exists.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import com.mitabex.chanca.game2016.cusviews.BoxMessage;

class LobbyMessageRunnable
        implements Runnable {

    final LobbyActivity lobby;
    final String name;
    final int userId;

    LobbyMessageRunnable(LobbyActivity activity, String name, int userId) {
        lobby = activity;
        this.name = name;
        this.userId = userId;
    }

    public void run() {
        if (lobby.friendOnlineBox != null)
            lobby.friendOnlineBox.setVisibility(View.GONE);
        // Created and attached only once; later runs reuse it with the new name and user id.
        if (lobby.messageBox == null) {
            lobby.messageBox = new BoxMessage(lobby);
            lobby.contentContainer.addView(
                    lobby.messageBox, lobby.fullSizeLayoutParams());
        }
        lobby.messageBox.showWriteMessage(name, userId);
        // The box is made visible explicitly after it is filled, because LobbyFriendOnlineRunnable
        // may have set it to GONE.
        lobby.messageBox.setVisibility(View.VISIBLE);
    }
}
