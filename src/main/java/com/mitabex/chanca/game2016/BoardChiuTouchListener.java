/*
 * Gives the activity's chiuButton press feedback and calls requestRoomUpdate on release. The
 * button is looked up through the activity each time, so the listener holds no view of its own.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardChiuTouchListener implements View.OnTouchListener {
    /**
     * The owner whose chiuButton is tinted and whose requestRoomUpdate is called.
     */
    final BoardActivity activity;

    BoardChiuTouchListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // The filter marks the press, and requestRoomUpdate runs only on release.
        switch (event.getAction()) {
            // A cancelled touch only clears the tint, so no room update is requested.
            case MotionEvent.ACTION_CANCEL:
                this.activity.chiuButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.chiuButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.chiuButton.setColorFilter(null);
                this.activity.requestRoomUpdate();
                break;
        }
        // Returning true claims the gesture, so the matching ACTION_UP reaches this listener.
        return true;
    }
}
