/*
 * Touch blocker for DialogWebview: every event is consumed without being examined.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Consumes all touch events, so taps on the dialog never fall through beneath it.
 */
class DialogWebviewTouchConsumer implements View.OnTouchListener {
    final DialogWebview dialogWebview;

    DialogWebviewTouchConsumer(DialogWebview dialogWebview) {
        this.dialogWebview = dialogWebview;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Returning true on ACTION_DOWN also makes this listener receive the rest of the gesture,
        // which is then consumed too.
        return true;
    }
}
