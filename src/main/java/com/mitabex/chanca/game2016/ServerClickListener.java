/*
 * Server screen click listener that hides the notice view and then opens the bank.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerClickListener(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.noticeView.hide();
        this.activity.openBank();
    }
}
