package com.mitabex.chanca.game2016;

import android.view.View;

class ConfirmClickListener
    implements View.OnClickListener {

	final ConfirmDialogRunnable parent;

    ConfirmClickListener(ConfirmDialogRunnable task) {
        parent = task;
    }

    public void onClick(View v) {
        parent.board.noticeView.hide();
        // The toServerList given to ConfirmDialogRunnable picks the target: true goes to the server list,
        // false to the lobby.
        if(parent.toServerList)
            parent.board.backToServerList();
        else
            parent.board.exitToLobby();
    }
}
