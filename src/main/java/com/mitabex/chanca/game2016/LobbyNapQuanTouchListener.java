/*
 * Touch listener for the lobby's napQuanButton. Pressing darkens the button, and a cancel or a
 * release clears the tint. On release it branches on the activity's serverId. Only ACTION_UP
 * starts an action, so a cancelled gesture just restores the button's look.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Recharge button in the lobby.
 */
class LobbyNapQuanTouchListener implements View.OnTouchListener {
    final LobbyActivity activity;

    LobbyNapQuanTouchListener(LobbyActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                activity.napQuanButton.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                // brightnessFilter(-30) is the same pressed tint that the other press listeners
                // here use.
                activity.napQuanButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                activity.napQuanButton.setColorFilter(null);
                // Servers 5 and 6 ask the game connection for a recharge. Every other server opens
                // the bank screen.
                if(activity.serverId == 5 || activity.serverId == 6 )
                {
                    // For serverId 5 or 6 the only step is a requestGroupList call on
                    // gameConnection, and no screen is opened here.
                    activity.gameConnection.requestGroupList();
                }
                else activity.openBankScreen();

                break;
            }
        }
        // Consumed so that ACTION_UP, which performs the action, reaches this listener.
        return true;
    }
}
