/*
 * Touch handler for the server screen's jar image. It darkens the image while pressed. On release
 * it restores the colour and opens a popup dialog on a fixed jackpot page. A cancelled touch only
 * restores the colour.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerJackpotTouchListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerJackpotTouchListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.ivJar.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                activity.ivJar.setColorFilter(null);
                activity.showPopupDialog("http://coin.gameportal.example/jackpot");
                break;

            case MotionEvent.ACTION_CANCEL:
                activity.ivJar.setColorFilter(null);
                break;
        }

        // Returning true consumes the whole gesture, so ACTION_UP arrives and the popup can open.
        return true;
    }
}
