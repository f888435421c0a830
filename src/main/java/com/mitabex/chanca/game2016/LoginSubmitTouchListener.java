/*
 * Touch handler for the facebookLoginButton: a press darkens it and cancel clears the tint. A
 * release clears it, sets returnedFromActivity and calls loginWithFacebook.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LoginSubmitTouchListener implements View.OnTouchListener
{
    final LoginActivity activity;
    
    LoginSubmitTouchListener(final LoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.facebookLoginButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.facebookLoginButton.setColorFilter(null);
                // The flag is set before loginWithFacebook is called, so it is already true during
                // that call.
                this.activity.returnedFromActivity = true;
                this.activity.loginWithFacebook();
                break;
            // The button darkens by 30 as press feedback until release clears it.
            case MotionEvent.ACTION_DOWN:
                this.activity.facebookLoginButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        // Returning true for all actions keeps the gesture's later events, such as the release,
        // coming to this listener.
        return true;
    }
}
