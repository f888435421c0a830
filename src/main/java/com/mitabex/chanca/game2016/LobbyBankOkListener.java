/*
 * OK handler for the bank notice. It reaches the lobby through the LobbyBankNoticeRunnable that
 * installed it and opens the bank screen.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyBankOkListener implements View.OnClickListener {
    final LobbyBankNoticeRunnable task;

    LobbyBankOkListener(LobbyBankNoticeRunnable task) {
        this.task = task;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // The shared notice is closed before the bank screen opens.
        this.task.activity.noticeView.hide();
        this.task.activity.openBankScreen();
    }
}
