/*
 * Makes the lobby avatar image a button that asks for the player's own info. A press darkens
 * avatarImage with brightnessFilter(-30) and a cancel clears the tint. A release clears the tint
 * and calls requestPlayerInfo with the activity's username when gameConnection is set.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LobbyAvatarTouchListener implements View.OnTouchListener {
    final LobbyActivity activity;

    LobbyAvatarTouchListener(LobbyActivity lobbyActivity) {
        this.activity = lobbyActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN darkens the avatar; ACTION_UP restores it and sends the user name (requestPlayerInfo) only if
        // gameConnection exists. Returning true keeps the gesture here.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.avatarImage.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.avatarImage.setColorFilter(null);
                // With no connection, a release still restores the image but sends nothing and
                // shows no message.
                if (this.activity.gameConnection != null) {
                    this.activity.gameConnection.requestPlayerInfo(this.activity.username);
                    break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.avatarImage.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            default:
                break;
        }
        return true;
    }
}
