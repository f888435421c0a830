/*
 * Click handler that closes the board's chat input by delegating to the activity's hideChatInput.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardOkClickListener implements View.OnClickListener {
    final BoardActivity activity;

    BoardOkClickListener(BoardActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.hideChatInput();
    }
}
