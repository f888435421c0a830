package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyClickListener implements View.OnClickListener {
    final LobbyActivity activity;

    LobbyClickListener(LobbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the user list, passing 1 as its argument.
     */
    @Override
    public void onClick(View v) {
        activity.showBox(1);
    }
}
