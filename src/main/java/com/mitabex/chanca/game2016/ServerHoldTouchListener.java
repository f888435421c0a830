/*
 * Gives the ivChest image the same press feedback. On release, it opens a popup dialog at the
 * activity's popupUrl.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import com.mitabex.chanca.util.ColorFilters;

class ServerHoldTouchListener
        implements View.OnTouchListener {

    final ServerActivity server;

    ServerHoldTouchListener(ServerActivity activity) {
        server = activity;
    }

    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                server.ivChest.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                server.ivChest.setColorFilter(ColorFilters.brightnessFilter(-30));
                return true;
            case MotionEvent.ACTION_UP:
                server.ivChest.setColorFilter(null);

                // popupUrl is read at release time, so a value set while the finger is still down
                // is the one that gets used.
                server.showPopupDialog(server.popupUrl);

                return true;
        }
        // Any other action, such as ACTION_MOVE, is also reported as handled.
        return true;
    }
}
