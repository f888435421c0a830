/*
 * Brings the lobby's notice view to the front and shows a confirmation prompt on it. The OK button
 * gets a FriendRemoveOkListener holding this runnable, so the stored userId can be reached.
 */
package com.mitabex.chanca.game2016;

class FriendRemoveDialogRunnable implements Runnable {

    final LobbyActivity activity;
    final int userId;

    FriendRemoveDialogRunnable(LobbyActivity activity, int userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void run() {
        activity.noticeView.bringToFront();
        activity.noticeView.showMessage("Bạn có muốn hủy kết bạn không?");
        activity.noticeView.getBtnOk().setOnClickListener(new FriendRemoveOkListener(this));
    }
}
