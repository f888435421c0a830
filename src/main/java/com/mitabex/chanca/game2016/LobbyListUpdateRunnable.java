/*
 * Applies a received table list to the lobby. It hides dialogs, marks the lobby as loaded, points
 * the room adapter at the current room id, and replaces the table list contents, refreshing both
 * adapters.
 */
package com.mitabex.chanca.game2016;

import java.util.List;

class LobbyListUpdateRunnable implements Runnable {
    final List tables;
    final LobbyActivity activity;

    LobbyListUpdateRunnable(LobbyActivity lobbyActivity, List list) {
        this.activity = lobbyActivity;
        this.tables = list;
    }

    @Override
    public void run() {
        this.activity.hideAllDialogs();
        this.activity.loaded = true;
        this.activity.roomListAdapter.selectedRoomId = this.activity.roomId;
        this.activity.roomListAdapter.notifyDataSetChanged();
        this.activity.tableList.clear();
        this.activity.tableList.addAll(this.tables);
        this.activity.tableAdapter.notifyDataSetChanged();
    }
}
