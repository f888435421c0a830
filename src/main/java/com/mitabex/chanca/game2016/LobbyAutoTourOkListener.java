/*
 * On OK, closes the lobby notice and then joins the auto tour, reaching the activity through the
 * task that set this listener.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyAutoTourOkListener implements View.OnClickListener {
    final LobbyAutoTourNoticeTask dialogHolder;

    LobbyAutoTourOkListener(LobbyAutoTourNoticeTask a) {
        dialogHolder = a;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.activity.noticeView.hide();
        dialogHolder.activity.joinAutoTour();
    }
}
