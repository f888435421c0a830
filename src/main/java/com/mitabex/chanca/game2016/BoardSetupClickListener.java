package com.mitabex.chanca.game2016;

import android.view.View;

class BoardSetupClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardSetupClickListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Only the host may open the gà settings, and only while no game runs. Everyone else gets an info message.
        if (this.activity.isHost()) {
            if (!this.activity.gameInProgress) {
                this.activity.openGaSettings();
                return;
            }
            return;
        }
        this.activity.showWarning("Bạn có thể cài đặt khi là chủ phòng");
    }
}
