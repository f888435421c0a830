package com.mitabex.chanca.game2016;

import android.view.View;

class BoardActionClickListener2 implements View.OnClickListener {
    final ReconnectNoticeTask task;
    
    BoardActionClickListener2(ReconnectNoticeTask task)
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
