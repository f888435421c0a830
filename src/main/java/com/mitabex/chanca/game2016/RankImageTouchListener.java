package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class RankImageTouchListener implements View.OnTouchListener
{
    final RankActivity activity;
    final ImageView val$view;
    
    RankImageTouchListener(final RankActivity activity, final ImageView val$view) {
        super();
        this.activity = activity;
        this.val$view = val$view;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 3: // ACTION_CANCEL
                this.val$view.setColorFilter(null);
                break;
            // Release clears the tint and leaves to the server screen; press darkens by 30.
            case 1:
                this.val$view.setColorFilter(null);
                this.activity.leaveToServer();
                break;
            case 0:
                this.val$view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        // Consumes every event so the release still reaches this listener.
        return true;
    }
}
