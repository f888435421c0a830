/*
 * Touch handler for the closeRegisterButton: a press darkens it and cancel clears the tint. A
 * release clears it and swaps the register box out for the login layout.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LoginSwitchTouchListener implements View.OnTouchListener
{
    final LoginActivity activity;
    
    LoginSwitchTouchListener(final LoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.closeRegisterButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.closeRegisterButton.setColorFilter(null);
                // GONE rather than INVISIBLE, so registerBox takes no layout space and loginLayout
                // can fill its place.
                this.activity.registerBox.setVisibility(View.GONE);
                this.activity.loginLayout.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_DOWN:
                // brightnessFilter(-30) is the same press tint the other login buttons use.
                this.activity.closeRegisterButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        return true;
    }
}
