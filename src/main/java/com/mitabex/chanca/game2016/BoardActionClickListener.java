package com.mitabex.chanca.game2016;

import android.view.View;

class BoardActionClickListener
        implements View.OnClickListener {

    final BoardActivity board;

    BoardActionClickListener(BoardActivity acgActivity) {
        board = acgActivity;
    }

    public void onClick(View paramView) {
        // Hides the confirm dialog, then opens the settings panel in its place.
        board.confirmDialog.hide();
        board.showSettingsPanel();
    }
}
