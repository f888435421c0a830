/*
 * Touch listener for the server screen's avatar. A press darkens it, and a cancel or a release
 * restores it. A release also asks lobbyController for the player info of the activity's username.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerAvatarTouchListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerAvatarTouchListener(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN darkens the avatar; ACTION_UP restores it and starts login only if
        // lobbyController exists. Returning true keeps the gesture here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.ivAvatar.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.ivAvatar.setColorFilter(null);
                // With no lobbyController, a release only clears the tint and nothing is
                // requested.
                if (this.activity.lobbyController != null) {
                    this.activity.lobbyController.requestPlayerInfo(this.activity.username);
                    break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.ivAvatar.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            // Moves and other actions change nothing, but they are still consumed by the return
            // below.
            default:
                break;
        }
        return true;
    }
}
