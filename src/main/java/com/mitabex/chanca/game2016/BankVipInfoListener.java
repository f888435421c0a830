/*
 * Gives press feedback on the activity's infoButton rather than on the touched view; on release it
 * opens a fixed web page through openWebview, with false as the second argument.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class BankVipInfoListener implements View.OnTouchListener {
    final BankActivity activity;

    BankVipInfoListener(BankActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // true is returned for every action so that the release still reaches this listener;
        // cancel only clears the filter.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                activity.infoButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                activity.infoButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                activity.infoButton.setColorFilter(null);
                activity.openWebview("https://portal.example/cashin/vipinfo", false);
                break;
        }
        return true;
    }
}
