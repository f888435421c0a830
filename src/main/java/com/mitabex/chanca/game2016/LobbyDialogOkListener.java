package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyDialogOkListener implements View.OnClickListener {
    final LobbyDialogTask dialogHolder;

    LobbyDialogOkListener(LobbyDialogTask a) {
        dialogHolder = a;
    }

    @Override
    public void onClick(View v) {
        dialogHolder.activity.noticeView.hide();
        dialogHolder.activity.joinAutoTour();
    }
}
