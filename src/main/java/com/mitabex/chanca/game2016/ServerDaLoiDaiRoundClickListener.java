/*
 * Makes the same call as ServerDaLoiDaiEnterClickListener: every click passes the held activity, 6
 * and 1 to the static requestEnterServer.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerDaLoiDaiRoundClickListener implements View.OnClickListener
{
    final ServerActivity activity;
    
    ServerDaLoiDaiRoundClickListener(final ServerActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // Same fixed arguments as ServerOkClickListener, but the notice is not hidden first.
        ServerActivity.requestEnterServer(this.activity, 6, 1);
    }
}
