/*
 * Touch listener that does nothing but return true, so every touch on its view is consumed and
 * goes no further.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

class ServerNoOpTouchListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerNoOpTouchListener(ServerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
