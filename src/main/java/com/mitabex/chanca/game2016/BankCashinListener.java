/*
 * Touch handler for a bank button image: pressing applies a brightness filter of -30 and cancel
 * clears it. Release clears it and switches the activity to the MODE_BANK tab.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class BankCashinListener implements View.OnTouchListener {
    final BankActivity activity;
    final ImageView imageView;

    BankCashinListener(BankActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    public boolean onTouch(View v, MotionEvent event) {
        // Other actions are ignored.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.imageView.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.imageView.setColorFilter(null);
                this.activity.switchTab(BankActivity.MODE_BANK);
                break;
        }
        // Returning true for every action, ACTION_DOWN included, keeps the gesture's later events
        // coming to this listener; otherwise ACTION_UP would not arrive.
        return true;
    }
}
