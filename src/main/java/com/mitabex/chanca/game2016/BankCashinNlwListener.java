/*
 * Gives the same press feedback on the given image: ACTION_DOWN applies a brightness filter of -30
 * and ACTION_CANCEL removes it. Only ACTION_UP removes it and then opens a fixed web page through
 * openWebview, with true as the second argument.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class BankCashinNlwListener implements View.OnTouchListener {
    final BankActivity activity;
    final ImageView imageView;

    BankCashinNlwListener(BankActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                imageView.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                imageView.setColorFilter(null);
                activity.openWebview("https://portal.example/cashin/nlw", true);
                break;
        }
        return true;
    }
}
