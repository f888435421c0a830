/*
 * Back button for the InfomationDaloidaiActivity screen. The image darkens with
 * brightnessFilter(-30) while pressed, and the tint is cleared on cancel or release. Only a
 * release calls goToServerList, so a cancelled press stays on the screen.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class InfoDaloidaiBackListener implements View.OnTouchListener {
    final InfomationDaloidaiActivity activity;
    final ImageView view;

    InfoDaloidaiBackListener(InfomationDaloidaiActivity a, ImageView v) {
        activity = a;
        view = v;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
                view.setColorFilter(null);
                activity.goToServerList();
                break;

            case MotionEvent.ACTION_CANCEL:
                view.setColorFilter(null);
                break;
        }

        // Consuming every event, ACTION_DOWN included, is what makes ACTION_UP arrive here.
        return true;
    }
}
