/*
 * Click listener that passes the held activity and the fixed values 6 and 1 to the static
 * ServerActivity.requestEnterServer on every click.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerDaLoiDaiEnterClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerDaLoiDaiEnterClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ServerActivity.requestEnterServer(this.activity, 6, 1);
    }
}
