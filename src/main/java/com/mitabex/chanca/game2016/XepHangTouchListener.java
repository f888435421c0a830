/*
 * Press feedback and close action for XepHangActivity's closeButton. It is dimmed with a -30
 * brightness filter on down and cleared on cancel or up, and only on up does the activity return
 * to the server screen.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class XepHangTouchListener implements View.OnTouchListener {

    final XepHangActivity activity;

    XepHangTouchListener(XepHangActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                activity.closeButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                activity.closeButton.setColorFilter(ColorFilters
                        .brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                activity.closeButton.setColorFilter(null);
                activity.returnToServer();
                break;
            default:
                break;
        }
        // Consuming every event is what keeps ACTION_UP arriving after ACTION_DOWN.
        return true;
    }
}
