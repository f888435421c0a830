/*
 * Makes the ivNapQuan image behave like a pressed button. On down, it is darkened with a
 * brightness filter of -30. On up, the filter is cleared and the bank opens. On cancel, the filter
 * is only cleared.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerStatusTouchListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerStatusTouchListener(ServerActivity serverActivity) {
        this.activity = serverActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.ivNapQuan.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.ivNapQuan.setColorFilter(null);
                this.activity.openBank();
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.ivNapQuan.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            default:
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the gesture's later events
        // coming to this listener, so ACTION_UP arrives.
        return true;
    }
}
