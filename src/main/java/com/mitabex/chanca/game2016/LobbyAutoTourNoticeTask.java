/*
 * Shows message in the lobby notice and points its OK button at a LobbyAutoTourOkListener, which
 * joins the auto tour. This replaces any OK listener set earlier.
 */
package com.mitabex.chanca.game2016;

class LobbyAutoTourNoticeTask implements Runnable {
    final LobbyActivity activity;
    final String message;

    LobbyAutoTourNoticeTask(LobbyActivity a, String msgStr) {
        activity = a;
        message = msgStr;
    }

    @Override
    public void run() {
        activity.noticeView.showMessage(message);
        activity.noticeView.getBtnOk().setOnClickListener(new LobbyAutoTourOkListener(this));
    }
}
