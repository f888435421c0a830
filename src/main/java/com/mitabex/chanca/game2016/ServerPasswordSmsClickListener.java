/*
 * Each instance is bound to one index at construction, so several buttons can share this class
 * with different values. The notice is hidden only after sendPasswordSms returns.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Opens the SMS app for the id fixed at construction, then hides the notice.
 */
class ServerPasswordSmsClickListener implements View.OnClickListener {
    final ServerActivity activity;
    final int index;

    ServerPasswordSmsClickListener(ServerActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    public void onClick(View v) {
        ServerActivity.sendPasswordSms(this.activity, this.index);
        this.activity.noticeView.hide();
    }
}
