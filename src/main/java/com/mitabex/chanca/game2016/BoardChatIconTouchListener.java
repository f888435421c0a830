/*
 * Gives the chat icon press feedback and opens chat through BoardActivity.showChatTask when a
 * touch is released. A cancelled gesture only removes the tint.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Tints the captured image, which need not be the touched view; release calls showChatTask.
 */
class BoardChatIconTouchListener implements View.OnTouchListener
{
    final BoardActivity activity;
    /**
     * The image that gets the tint, fixed at construction; the onTouch parameter of the same name
     * shadows it and is not used.
     */
    final ImageView view;
    
    BoardChatIconTouchListener(final BoardActivity activity, final ImageView view) {
        super();
        this.activity = activity;
        this.view = view;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.view.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.view.setColorFilter(null);
                this.activity.showChatTask();
                break;
            case MotionEvent.ACTION_DOWN:
                // Press darkens by 30; release clears it.
                this.view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        // Consuming every event keeps ACTION_UP coming to this listener.
        return true;
    }
}
