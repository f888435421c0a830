package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyOkClickListener implements View.OnClickListener {
    final LobbyDialogTask2 holder;

    LobbyOkClickListener(LobbyDialogTask2 a) {
        holder = a;
    }

    @Override
    public void onClick(View v) {
        holder.activity.noticeView.hide();
    }
}
