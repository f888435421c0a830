/*
 * Shows the lobby's notice view with a message fixed at construction and wires its OK button so
 * that confirming logs out. run() changes views, and Android allows that only on the UI thread.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.R;

class LobbyLogoutNoticeRunnable implements Runnable
{
    final LobbyActivity activity;
    final String message;
    
    /**
     * The message is kept as given and shown unchanged each time run() is called.
     */
    LobbyLogoutNoticeRunnable(final LobbyActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run() {
        // Button background and message are set before show(), so the notice does not appear with
        // old content.
        this.activity.noticeView.getBtnOk().setBackgroundResource(R.drawable.btn_dongy);
        this.activity.noticeView.showMessage(this.message);
        this.activity.noticeView.setVisibility(View.VISIBLE);
        // Attached after show; confirming hides the notice and logs out.
        this.activity.noticeView.getBtnOk().setOnClickListener(new LobbyLogoutOkListener(this));
    }
}
