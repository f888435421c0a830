/*
 * Gives the ivThongTinDaLoiDai image press feedback. A brightness filter is applied on touch down
 * and cleared on up or cancel, and only a release opens the info screen.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import com.mitabex.chanca.util.ColorFilters;

class ServerFilterTouchListener
        implements View.OnTouchListener {

    final ServerActivity server;

    ServerFilterTouchListener(ServerActivity activity) {
        server = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                server.ivThongTinDaLoiDai.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                server.ivThongTinDaLoiDai.setColorFilter(ColorFilters.brightnessFilter(-30));
                return true;
            case MotionEvent.ACTION_UP:
                server.ivThongTinDaLoiDai.setColorFilter(null);
                // A release both clears the filter and opens the info screen. A cancelled gesture
                // only clears the filter.
                server.openDaLoiDaiInfo();
                return true;
        }
        // The method returns true for every action, including cancel and any unlisted action. The
        // view therefore keeps receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
