/*
 * Gives the login button pressed feedback and starts the session on a completed tap. ACTION_DOWN
 * darkens loginButton with a -30 brightness filter and ACTION_CANCEL removes it, so an aborted
 * touch leaves no tint and does not log in. Returning true consumes the whole gesture.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LoginButtonTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginButtonTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // resumeSession runs only on release, after the filter is cleared.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.loginButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.loginButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.loginButton.setColorFilter(null);
                this.activity.resumeSession();
                break;
        }
        return true;
    }
}
