package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BoardKeyboardTouchListener implements View.OnTouchListener {
    final BoardActivity activity;

    BoardKeyboardTouchListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. The filter marks the press, and
        // requestRoomUpdate runs only on release.
        switch (event.getAction()) {
            case 3: // ACTION_CANCEL
                this.activity.chiuButton.setColorFilter(null);
                break;
            case 0:
                this.activity.chiuButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case 1:
                this.activity.chiuButton.setColorFilter(null);
                this.activity.requestRoomUpdate();
                break;
        }
        // Returning true claims the gesture, so the matching ACTION_UP reaches this listener.
        return true;
    }
}
