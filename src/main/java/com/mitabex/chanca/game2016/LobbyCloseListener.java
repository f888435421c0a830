/*
 * Closes the lobby web dialog after hiding the keyboard, then sets the web view background back to
 * white.
 */
package com.mitabex.chanca.game2016;

import android.graphics.Color;
import android.view.View;

class LobbyCloseListener implements View.OnClickListener {
    final LobbyActivity activity;

    LobbyCloseListener(LobbyActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.webDialog.hide();

        activity.webDialog.webView.setBackgroundColor(Color.WHITE);
    }
}
