/*
 * Consumes every touch event without acting on it, so a view using it takes each whole gesture and
 * nothing happens.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

class LoginNoopTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginNoopTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
