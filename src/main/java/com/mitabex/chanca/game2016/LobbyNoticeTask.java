/*
 * Shows a message in the lobby's notice view and sets its OK button to hide the notice again.
 * Unlike LobbyLogoutNoticeRunnable, it never sets the view visible itself, and confirming does not
 * log out.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.R;

class LobbyNoticeTask implements Runnable {
    final LobbyActivity activity;
    final String message;

    LobbyNoticeTask(LobbyActivity a, String msgStr) {
        activity = a;
        message = msgStr;
    }

    @Override
    public void run() {
        activity.noticeView.getBtnOk()
                .setBackgroundResource(R.drawable.btn_dongy);

        activity.noticeView.showMessage(message);
        activity.noticeView.getBtnOk().setOnClickListener(new LobbyNoticeOkListener(this));
    }
}
