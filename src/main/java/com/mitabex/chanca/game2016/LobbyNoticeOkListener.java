/*
 * OK-button listener created by LobbyNoticeTask. It reaches the lobby activity through that task
 * and only hides the notice view.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyNoticeOkListener implements View.OnClickListener {
    final LobbyNoticeTask holder;

    LobbyNoticeOkListener(LobbyNoticeTask a) {
        holder = a;
    }

    @Override
    public void onClick(View v) {
        holder.activity.noticeView.hide();
    }
}
