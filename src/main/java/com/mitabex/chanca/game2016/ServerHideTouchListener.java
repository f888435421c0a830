/*
 * Hides the activity's serverChoiceView on any touch event, not only a completed tap, and consumes
 * the event.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

class ServerHideTouchListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerHideTouchListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.serverChoiceView.setVisibility(View.GONE);
        return true;
    }
}
