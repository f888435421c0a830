/*
 * Shows text in the lobby notice, gives its OK button the btn_napquan background, and wires OK to
 * LobbyBankOkListener, which opens the bank screen.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.R;

class LobbyBankNoticeRunnable implements Runnable {
    final LobbyActivity activity;
    final String text;

    LobbyBankNoticeRunnable(LobbyActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        // This notice's OK button is shared with LobbyAcceptRunnable. Each run replaces its
        // background and click listener, so whichever runs last decides what OK does.
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_napquan);
        this.activity.noticeView.showMessage(this.text);
        // The listener is built around this runnable so that, when OK is clicked, it can reach the
        // activity through it.
        this.activity.noticeView.getBtnOk().setOnClickListener(new LobbyBankOkListener(this));
    }
}
