/*
 * Maps a clicked list row to a room number and switches rooms only when that number differs from
 * the current one.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

class LobbyRoomClickListener implements AdapterView.OnItemClickListener {
    final LobbyActivity activity;

    LobbyRoomClickListener(LobbyActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> aview, View view, int position, long id) {
        // Rows count from 0 and rooms from 1. Clicking row 2 while roomId is 3 does nothing, and
        // clicking row 0 in room 3 calls changeRoom(1).
        if (activity.roomId != position + 1)
            activity.changeRoom(position + 1);
    }
}
