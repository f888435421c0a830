/*
 * Gives the card tab of BankActivity press feedback and switches tabs on release. The flow matches
 * the SMS tab listener and differs only in passing MODE_CARD to switchTab.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class BankCardTabTouchListener implements View.OnTouchListener {
    /**
     * The image that gets the tint, set by the constructor; it may differ from the view the touch
     * arrives on.
     */
    final ImageView image;
    final BankActivity activity;

    BankCardTabTouchListener(BankActivity bankActivity, ImageView imageView) {
        this.activity = bankActivity;
        this.image = imageView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Down darkens this tab image; up clears the filter and switches to MODE_CARD. Consuming
        // every event keeps the up arriving here.
        switch (event.getAction()) {
            // Cancel only restores the image, so no tab switch happens.
            case MotionEvent.ACTION_CANCEL:
                this.image.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.image.setColorFilter(null);
                this.activity.switchTab(BankActivity.MODE_CARD);
                break;
            case MotionEvent.ACTION_DOWN:
                this.image.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            default:
                break;
        }
        return true;
    }
}
