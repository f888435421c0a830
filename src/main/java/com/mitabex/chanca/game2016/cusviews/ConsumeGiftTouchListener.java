package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returning true means no click listener on the same view can fire.
 */
class ConsumeGiftTouchListener implements View.OnTouchListener {
    final BoxGift gift;

    ConsumeGiftTouchListener(BoxGift boxGift) {
        gift = boxGift;
    }

    // Swallows every touch so it does not reach the views below.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
