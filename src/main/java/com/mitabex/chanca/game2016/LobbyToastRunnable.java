package com.mitabex.chanca.game2016;

import android.view.Gravity;
import android.widget.Toast;

class LobbyToastRunnable implements Runnable {
    final boolean longDuration;
    final LobbyActivity activity;
    final String message;

    LobbyToastRunnable(LobbyActivity lobbyActivity, boolean z, String str) {
        this.activity = lobbyActivity;
        this.longDuration = z;
        this.message = str;
    }

    @Override
    public void run() {
        int i;
        // longDuration picks LENGTH_LONG, otherwise LENGTH_SHORT.
        if (this.longDuration) {
            i = Toast.LENGTH_LONG;
        } else {
            i = Toast.LENGTH_SHORT;
        }
        Toast toast = Toast.makeText(this.activity, this.message, i);
        // Centered toast, moved up by the -100 pixel y offset.
        toast.setGravity(Gravity.CENTER, 0, -100);
        toast.show();
    }
}
