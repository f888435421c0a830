package com.mitabex.chanca.game2016;

class CancelFriendRunnable
    implements Runnable {

	final BoardActivity board;
	final int friendId;

	CancelFriendRunnable(BoardActivity acgActivity, int frdId) {
        board = acgActivity;
        friendId = frdId;
	}

	public void run() {
        // Brought to the front so the prompt sits above the board panels.
        board.confirmDialog.bringToFront();
        board.confirmDialog.showMessage("Bạn có muốn hủy kết bạn không?");
        // Only the OK listener is replaced here.
        board.confirmDialog.getBtnOk().setOnClickListener(new CancelFriendClickListener(this));
	}
}
