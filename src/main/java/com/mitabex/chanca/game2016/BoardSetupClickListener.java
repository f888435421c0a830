package com.mitabex.chanca.game2016;

import android.view.View;

class BoardSetupClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardSetupClickListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the host may open setup, and a second open is ignored while setup is already
        // visible. Everyone else gets an info message.
        if (this.activity.isHost()) {
            if (!this.activity.setupVisible) {
                this.activity.openSetupDialog();
                return;
            }
            return;
        }
        BoardActivity.showInfoMessage(this.activity, "Bạn có thể cài đặt khi là chủ phòng");
    }
}
