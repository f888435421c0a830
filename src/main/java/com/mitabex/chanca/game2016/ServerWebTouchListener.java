/*
 * Touch handler for the ivGiftCode image: a press darkens it and cancel clears the tint. A release
 * clears it and opens a fixed web address through the activity's openWebDialog.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerWebTouchListener implements View.OnTouchListener
{
    final ServerActivity activity;
    
    ServerWebTouchListener(final ServerActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.ivGiftCode.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.ivGiftCode.setColorFilter(null);
                // The address is written into this call, so pointing the button elsewhere means
                // changing this line.
                this.activity.openWebDialog("https://giftcode.example/vipcode/webview");
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.ivGiftCode.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        return true;
    }
}
