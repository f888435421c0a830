/*
 * Closes the server screen's notice and its server choice panel in one click by hiding noticeView
 * and setting serverChoiceView to GONE.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerConfirmClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerConfirmClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.noticeView.hide();
        this.activity.serverChoiceView.setVisibility(View.GONE);
    }
}
