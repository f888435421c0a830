/*
 * Shows a lobby toast message, long or short as chosen at construction.
 */
package com.mitabex.chanca.game2016;

import android.view.Gravity;
import android.widget.Toast;

class LobbyToastRunnable implements Runnable {
    final boolean longDuration;
    final LobbyActivity activity;
    final String message;

    LobbyToastRunnable(LobbyActivity lobbyActivity, boolean longDuration, String message) {
        this.activity = lobbyActivity;
        this.longDuration = longDuration;
        this.message = message;
    }

    @Override
    public void run() {
        int duration;
        if (this.longDuration) {
            duration = Toast.LENGTH_LONG;
        } else {
            duration = Toast.LENGTH_SHORT;
        }
        Toast toast = Toast.makeText(this.activity, this.message, duration);
        // Gravity CENTER with a y offset of -100 places the toast 100 pixels above the center of
        // the screen.
        toast.setGravity(Gravity.CENTER, 0, -100);
        toast.show();
    }
}
