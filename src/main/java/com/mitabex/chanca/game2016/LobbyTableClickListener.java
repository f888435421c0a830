/*
 * Item click listener that turns a list position into a number starting at 1 and passes it to the
 * activity's joinRoom.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

class LobbyTableClickListener implements AdapterView.OnItemClickListener
{
    final LobbyActivity activity;
    
    LobbyTableClickListener(final LobbyActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * Only the position is used. The row view and the row id are ignored.
     */
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Row positions start at 0 and rooms at 1, so the first row joins room 1.
        this.activity.joinRoom(n + 1);
    }
}
