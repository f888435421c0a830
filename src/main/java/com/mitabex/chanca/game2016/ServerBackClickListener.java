/*
 * Closes ServerActivity's web view dialog. It hides the soft keyboard, hides the dialog and resets
 * the web view's background to white.
 */
package com.mitabex.chanca.game2016;

import android.graphics.Color;
import android.view.View;

class ServerBackClickListener
        implements View.OnClickListener {

    final ServerActivity server;

    ServerBackClickListener(ServerActivity activity) {
        server = activity;
    }

    public void onClick(View view) {
        server.hideKeyboard();
        server.dialogWebview.hide();
        server.dialogWebview.webView.setBackgroundColor(Color.WHITE);
    }
}
