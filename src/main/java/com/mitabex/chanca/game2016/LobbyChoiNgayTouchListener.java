/*
 * Drives the lobby's choiNgayButton as a press button. ACTION_DOWN darkens it with
 * brightnessFilter(-30) and ACTION_CANCEL clears the tint. ACTION_UP clears the tint and, when a
 * game connection exists, shows the loading dialog and calls cancelReady.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Quick play button in the lobby.
 */
class LobbyChoiNgayTouchListener implements View.OnTouchListener {
    final LobbyActivity activity;

    LobbyChoiNgayTouchListener(LobbyActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                activity.choiNgayButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                activity.choiNgayButton.setColorFilter(null);

                // Without a connection, release only restores the button. No loading dialog is
                // shown and no request is sent.
                if (activity.gameConnection != null) {
                    // The loading dialog is put up before cancelReady is called on the connection.
                    activity.showLoadingDialog();
                    activity.gameConnection.cancelReady();
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                activity.choiNgayButton.setColorFilter(null);
                break;
            }
        }
        // Consuming every event keeps the gesture here, so ACTION_UP reaches this listener after
        // ACTION_DOWN.
        return true;
    }
}
