/*
 * Click handler for the table password prompt. It reads the typed password and asks the game
 * connection to join the activity's current room and table with it.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyRoomPasswordListener implements View.OnClickListener
{
    final LobbyActivity activity;
    
    LobbyRoomPasswordListener(final LobbyActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * roomId and tableId are read at click time, so the key uses whatever values the activity
     * holds at that moment.
     */
    public void onClick(final View view) {
        // Trimmed, so surrounding spaces are dropped. Room 2, table 7 gives the key "g2b7".
        final String string = this.activity.passwordView.getTxtPass().getText().toString().trim();
        // Room key has the form g<room>b<table>
        this.activity.gameConnection.sendJoinTable("g" + this.activity.roomId + "b" + this.activity.tableId, true, string);
    }
}
