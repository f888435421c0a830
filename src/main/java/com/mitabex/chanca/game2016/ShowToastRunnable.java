/*
 * Shows the given message as a long toast, using ServerActivity as the toast's context.
 */
package com.mitabex.chanca.game2016;

import android.widget.Toast;

class ShowToastRunnable
    implements Runnable {

    final ServerActivity server;
    final String message;

    ShowToastRunnable(ServerActivity activity, String message) {
        server = activity;
        this.message = message;
    }

    public void run() {
        Toast.makeText(server, message, Toast.LENGTH_LONG).show();
    }
}
