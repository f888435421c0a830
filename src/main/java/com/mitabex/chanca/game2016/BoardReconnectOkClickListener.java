/*
 * Handles OK on the reconnect notice. It reaches the board activity through the
 * ReconnectNoticeTask it was built with, and reads task.boardActivity when the click happens.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardReconnectOkClickListener implements View.OnClickListener {
    final ReconnectNoticeTask task;
    
    BoardReconnectOkClickListener(ReconnectNoticeTask task)
    {
    	this.task=task;
    }
    /**
     * Navigates back to the server list first, then closes the activity's connection.
     */
    @Override
    public void onClick(View v) {
        task.boardActivity.backToServerList();
        task.boardActivity.gameClient.disconnect();
    }

}
