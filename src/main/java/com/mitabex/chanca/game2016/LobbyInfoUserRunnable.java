/*
 * Shows the user info panel in the lobby and fills it from the given ShopItem.
 */
package com.mitabex.chanca.game2016;

import app.game.core.model.ShopItem;
import com.mitabex.chanca.game2016.cusviews.InfoUserView;

class LobbyInfoUserRunnable
        implements Runnable {

    final LobbyActivity lobby;
    final ShopItem user;

    LobbyInfoUserRunnable(LobbyActivity activity, ShopItem item) {
        lobby = activity;
        user = item;
    }

    public void run() {
        // On the first run, the panel is created and added at full size. Its ketSatButton,
        // cancelButton and logoutFbButton each get a listener that holds this runnable. Later runs
        // reuse the panel and keep those first listeners.
        if (lobby.infoUserView == null) {
            lobby.infoUserView = new InfoUserView(lobby);
            lobby.contentContainer.addView(lobby.infoUserView, lobby.fullSizeLayoutParams());
            lobby.infoUserView.ketSatButton.setOnClickListener(new SafeboxIntroClickListener(this));
            lobby.infoUserView.cancelButton.setOnClickListener(new AvatarRefreshClickListener(this));
            lobby.infoUserView.logoutFbButton.setOnClickListener(new InfoUserLogoutListener(this));
        }
        // On every run, the panel is raised above its sibling views before the user's data is
        // bound to it.
        lobby.infoUserView.bringToFront();
        lobby.infoUserView.bindUserInfo(user);
    }
}
