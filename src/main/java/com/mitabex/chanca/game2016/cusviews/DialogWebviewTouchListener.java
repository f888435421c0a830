/*
 * On a press or a release, gives the touched view focus if it lacks it, logs the touch Y against
 * the web view height, and stores that Y, truncated to an int, as the dialog's scroll offset.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class DialogWebviewTouchListener implements View.OnTouchListener {
    final DialogWebview dialog;

    DialogWebviewTouchListener(final DialogWebview dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }

                Log.i("BankActivity", "touchEvent" + event.getY() + ":" + dialog.webView.getHeight());
                dialog.scrollOffset = (int) event.getY();
                break;
        }

        // Returning false leaves the event unconsumed, so the touched view still processes it
        // itself.
        return false;
    }
}
