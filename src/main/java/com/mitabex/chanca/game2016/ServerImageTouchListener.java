package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Press feedback for one server image; the index is fixed when the listener is built, so each
 * image needs its own instance.
 */
class ServerImageTouchListener implements View.OnTouchListener
{
    final ServerActivity activity;
    final int val$index;
    final ImageView val$view;
    
    ServerImageTouchListener(final ServerActivity activity, final ImageView val$view, final int val$index) {
        super();
        this.activity = activity;
        this.val$view = val$view;
        this.val$index = val$index;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case 3: // ACTION_CANCEL
                this.val$view.setColorFilter(null);
                break;
            // 1 is ACTION_UP: the tint is cleared before the item is selected.
            case 1:
                this.val$view.setColorFilter(null);
                ServerActivity.showServerList(this.activity, this.val$index);
                break;
            case 0:
                this.val$view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        return true;
    }
}
