/*
 * Click handler that opens the lobby box of type 1 through showBox; it holds only the activity.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyFriendBoxClickListener implements View.OnClickListener {
    final LobbyActivity activity;

    LobbyFriendBoxClickListener(LobbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the online friends box (box type 1).
     */
    @Override
    public void onClick(View v) {
        activity.showBox(1);
    }
}
