/*
 * Click handler that opens a fixed intro web page in a dialog through the lobby activity reached
 * via the holder.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class SafeboxIntroClickListener implements View.OnClickListener {
    final LobbyInfoUserRunnable holder;

    SafeboxIntroClickListener(LobbyInfoUserRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.lobby.showWebDialog("https://portal.example/safebox/intro");
    }
}
