/*
 * Shows the online-friends box in the lobby. The message box and gift box are hidden first, but
 * only if they already exist.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import com.mitabex.chanca.game2016.cusviews.BoxFriendOnline;

class LobbyFriendOnlineRunnable
        implements Runnable {

    final LobbyActivity lobby;

    LobbyFriendOnlineRunnable(LobbyActivity activity) {
        lobby = activity;
    }

    public void run() {
        if (lobby.messageBox != null)
            lobby.messageBox.setVisibility(View.GONE);
        if (lobby.giftBox != null)
            lobby.giftBox.setVisibility(View.GONE);
        // The box is built and added to contentContainer at full size only on the first run. Later
        // runs reuse it and call showFriendList again.
        if (lobby.friendOnlineBox == null) {
            lobby.friendOnlineBox = new BoxFriendOnline(lobby);
            lobby.contentContainer.addView(
                    lobby.friendOnlineBox, lobby.fullSizeLayoutParams());
        }
        lobby.friendOnlineBox.showFriendList();
    }
}
