/*
 * Click listener for the server screen that dismisses the notice before calling logout, so the
 * notice is already gone when logout starts.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerLogoutClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerLogoutClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Hides the notice, then logs out.
        this.activity.noticeView.hide();
        this.activity.logout();
    }
}
