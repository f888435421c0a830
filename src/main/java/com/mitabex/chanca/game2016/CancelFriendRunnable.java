/*
 * Asks on the board's notice view whether to cancel a friendship. It installs a
 * CancelFriendClickListener on the OK button, and that listener reads friendId back from this
 * runnable.
 */
package com.mitabex.chanca.game2016;

class CancelFriendRunnable
    implements Runnable {

	final BoardActivity board;
	final int friendId;

	CancelFriendRunnable(BoardActivity activity, int id) {
        board = activity;
        friendId = id;
	}

	public void run() {
        // The notice view is raised above its sibling views before the message is shown, so the
        // prompt is drawn on top.
        board.noticeView.bringToFront();
        board.noticeView.showMessage("Bạn có muốn hủy kết bạn không?");
        board.noticeView.getBtnOk().setOnClickListener(new CancelFriendClickListener(this));
	}
}
