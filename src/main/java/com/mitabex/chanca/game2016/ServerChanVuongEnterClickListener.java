/*
 * Click listener that calls the static ServerActivity.requestEnterServer for the held activity
 * with the fixed values 5 and 1.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerChanVuongEnterClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerChanVuongEnterClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Identical to ServerDaLoiDaiEnterClickListener except that it passes item 5 instead of 6.
        ServerActivity.requestEnterServer(this.activity, 5, 1);
    }
}
