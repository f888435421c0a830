package com.mitabex.chanca.game2016;

import android.view.View;

class ServerCloseClickListener2 implements View.OnClickListener {
    final ServerActivity activity;

    ServerCloseClickListener2(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only hides the notice. Unlike the confirm and retry listeners, it takes no further step.
        this.activity.noticeView.hide();
    }
}
