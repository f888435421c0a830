/*
 * Touch handler for one given imageView: a press darkens it with brightnessFilter(-30) and cancel
 * clears the tint. A release clears it and calls leaveToServer on the activity.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class RankImageTouchListener implements View.OnTouchListener
{
    final RankActivity activity;
    /**
     * The tinted view is this field, not the view passed to onTouch, so the two can differ.
     */
    final ImageView imageView;
    
    RankImageTouchListener(final RankActivity activity, final ImageView imageView) {
        super();
        this.activity = activity;
        this.imageView = imageView;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.imageView.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.imageView.setColorFilter(null);
                // A cancelled gesture, such as a finger dragged away, never reaches leaveToServer.
                this.activity.leaveToServer();
                break;
            case MotionEvent.ACTION_DOWN:
                this.imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        return true;
    }
}
