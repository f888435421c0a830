/*
 * Touch handler for the registerButton: pressing darkens it, and release or cancel clears the
 * tint. Only a release also checks the register input, and it starts registration when the check
 * passes.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LoginContinueTouchListener implements View.OnTouchListener
{
    final LoginActivity activity;
    
    LoginContinueTouchListener(final LoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.registerButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.registerButton.setColorFilter(null);
                // When validation fails, the touch ends with only the tint cleared.
                if (this.activity.validateRegisterInput()) {
                    this.activity.startRegister();
                    break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.registerButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        // Returning true for every action keeps this view receiving the later events of the
        // gesture, such as the up that follows a down.
        return true;
    }
}
