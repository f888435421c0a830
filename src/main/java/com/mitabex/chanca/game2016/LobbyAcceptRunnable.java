package com.mitabex.chanca.game2016;

import com.mitabex.chanca.R;

class LobbyAcceptRunnable implements Runnable {
    final LobbyActivity activity;
    final String text;

    LobbyAcceptRunnable(LobbyActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        // This OK button is shared with LobbyBankNoticeRunnable. Here OK is rebound so that it
        // closes the game connection and hides the notice.
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        this.activity.noticeView.showMessage(this.text);
        this.activity.noticeView.getBtnOk().setOnClickListener(new LobbyAcceptClickListener(this));
    }
}
