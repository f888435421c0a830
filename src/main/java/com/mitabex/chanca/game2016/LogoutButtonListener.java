package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Closes the board's voice dialog, reached through the runnable that wired this button.
 */
class LogoutButtonListener implements View.OnClickListener {
    final ShowBoardRunnable owner;

    LogoutButtonListener(ShowBoardRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.noticeSound.hide();
    }
}
