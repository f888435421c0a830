package com.mitabex.chanca.game2016;

import com.mitabex.chanca.R;

class ConfirmDialogRunnable
    implements Runnable {
	final BoardActivity board;
	final boolean flag;
	final String message;

    ConfirmDialogRunnable(BoardActivity paramActivity, boolean paramFlag, String str) {
        board = paramActivity;
        flag = paramFlag;
        message = str;
    }

    public void run() {
        // Once a dialog with flag true has been shown, later ones are dropped; a false flag never
        // blocks later dialogs.
        if(board.confirmShown)
            return;
        board.confirmShown = flag;
		board.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        board.noticeView.showMessage(message);
        board.noticeView.hideCloseButton();
        // The OK listener is replaced on each run so that it reads this run's flag.
        board.noticeView.getBtnOk().setOnClickListener(new ConfirmClickListener(this));
    }
}
