package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Only darkens the button while pressed; release restores it and does nothing else.
 */
class ServerColorFilterListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerColorFilterListener(ServerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                this.activity.thongTinChanVuongButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case 1:
                this.activity.thongTinChanVuongButton.setColorFilter(null);
                break;
        }
        return true;
    }
}
