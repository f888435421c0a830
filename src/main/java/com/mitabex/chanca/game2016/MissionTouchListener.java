/*
 * Touch listener for the server screen's ivNhiemVu image. A press darkens it, and a cancel or a
 * release restores it. A release also clears the static ServerActivity.isFirstMission flag and
 * calls the activity's loadMissions.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import com.mitabex.chanca.util.ColorFilters;

/**
 * Gives the mission button a press effect and loads treasure on release.
 */
class MissionTouchListener implements View.OnTouchListener {

    final ServerActivity activity;

    MissionTouchListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            // A cancelled gesture only removes the tint, so loadMissions runs on release alone.
            case MotionEvent.ACTION_CANCEL: {
                activity.ivNhiemVu.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                activity.ivNhiemVu.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            // This case has no break, but it is the last one, so control simply leaves the switch.
            case MotionEvent.ACTION_UP: {
                activity.ivNhiemVu.setColorFilter(null);
                // The static first-mission flag is cleared before loadMissions runs.
                ServerActivity.isFirstMission = false;
                activity.loadMissions();
            }
        }
        // Returning true keeps this view receiving the gesture, so the ACTION_UP arrives.
        return true;
    }
}
