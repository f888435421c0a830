/*
 * OK handler for the lobby invite: it hides inviteView, then joins the table room using the index
 * and tag still stored in that view.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyInviteOkListener implements View.OnClickListener {
    final LobbyActivity activity;

    LobbyInviteOkListener(LobbyActivity activity) {
        this.activity = activity;
    }

    /**
     * Refreshes the invite view, then joins the table index and name it holds afterwards.
     */
    @Override
    public void onClick(View view) {
        activity.inviteView.hide();
        activity.joinTableRoom(activity.inviteView.getIndexTable(), activity.inviteView.tag);
    }
}
