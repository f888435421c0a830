/*
 * Item click listener bound to one server id at construction. Each row click passes that id and
 * the row position to the static ServerActivity.requestEnterServer.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

class ServerZoneItemClickListener implements AdapterView.OnItemClickListener
{
    final ServerActivity activity;
    final int idServer;
    
    ServerZoneItemClickListener(final ServerActivity activity, final int idServer) {
        super();
        this.activity = activity;
        this.idServer = idServer;
    }
    
    /**
     * Unlike the room and table listeners, nothing is added to the position. For idServer 6, the
     * third row gives requestEnterServer(activity, 6, 2).
     */
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // Sends the server id captured at construction plus the clicked row position, which starts
        // at 0.
        ServerActivity.requestEnterServer(this.activity, this.idServer, position);
    }
}
