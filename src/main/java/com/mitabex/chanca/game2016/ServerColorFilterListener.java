package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Darkens the button while pressed; release restores it and opens the tour info once a tour
 * block has set its registration times.
 */
class ServerColorFilterListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerColorFilterListener(ServerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.ivThongTinChanVuong.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.ivThongTinChanVuong.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.ivThongTinChanVuong.setColorFilter(null);
                if (this.activity.startRegTime != null) {
                    this.activity.openChanVuongInfo();
                }
                break;
        }
        return true;
    }
}
