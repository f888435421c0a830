package com.mitabex.chanca.game2016;

import android.view.View;

class ServerOkClickListener implements View.OnClickListener
{
    final ServerActivity activity;
    
    ServerOkClickListener(final ServerActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        this.activity.noticeView.hide();
        // Hides the notice, then sends the same 6, 1 action as ServerDaLoiDaiRoundClickListener.
        ServerActivity.requestEnterServer(this.activity, 6, 1);
    }
}
