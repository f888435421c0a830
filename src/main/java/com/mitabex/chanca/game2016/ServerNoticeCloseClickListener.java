/*
 * Click listener that dismisses the server activity's noticeView and leaves the rest of the
 * screen's state as it was.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerNoticeCloseClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerNoticeCloseClickListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only hides the notice. Unlike the confirm and retry listeners, it takes no further step.
        this.activity.noticeView.hide();
    }
}
