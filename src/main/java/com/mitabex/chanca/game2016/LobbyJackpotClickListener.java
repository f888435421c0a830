/*
 * Click handler that opens the lobby's dollar popup on a fixed jackpot page address.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyJackpotClickListener implements View.OnClickListener {
    final LobbyActivity activity;

    LobbyJackpotClickListener(LobbyActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.showDollarPopup("http://coin.gameportal.example/jackpot");
    }
}
