package com.mitabex.chanca.game2016;

import com.mitabex.chanca.R;

class ConfirmDialogRunnable
    implements Runnable {
	final BoardActivity board;
	final boolean toServerList;
	final String message;

    ConfirmDialogRunnable(BoardActivity activity, boolean toServerList, String message) {
        board = activity;
        this.toServerList = toServerList;
        this.message = message;
    }

    public void run() {
        // Once a dialog with toServerList true has been shown, later ones are dropped; a false one never
        // blocks later dialogs.
        if(board.confirmShown)
            return;
        board.confirmShown = toServerList;
		board.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        board.noticeView.showMessage(message);
        board.noticeView.hideCloseButton();
        // The OK listener is replaced on each run so that it reads this run's toServerList.
        board.noticeView.getBtnOk().setOnClickListener(new ConfirmClickListener(this));
    }
}
