/*
 * Switches the login screen to registration when openRegisterButton is tapped. Pressing darkens
 * the button with a -30 brightness filter, and cancelling clears the filter without switching
 * screens. The button held by the activity is tinted, not the view v passed in. Returning true
 * lets the listener receive the rest of the gesture.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LoginRegisterTouchListener implements View.OnTouchListener {
    final LoginActivity activity;

    LoginRegisterTouchListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // On release the login layout is hidden before the register box is shown.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.openRegisterButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.openRegisterButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.openRegisterButton.setColorFilter(null);
                this.activity.loginLayout.setVisibility(View.GONE);
                this.activity.showRegisterBox();
                break;
        }
        return true;
    }
}
