/*
 * Touch listener that consumes each touch on the password view, so no touch reaches the views
 * under it.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class EnterPasswordTouchListener implements View.OnTouchListener {
    final EnterPasswordView enterPasswordView;

    EnterPasswordTouchListener(EnterPasswordView enterPasswordView) {
        this.enterPasswordView = enterPasswordView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Returning true marks every event as handled.
        return true;
    }
}
