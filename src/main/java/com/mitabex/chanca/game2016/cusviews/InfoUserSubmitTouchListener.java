/*
 * Press-state and submit handler for the password form in InfoUserView. It tints submitButton
 * through ColorFilters while a finger is down and starts the change on release if the form
 * validates.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class InfoUserSubmitTouchListener implements View.OnTouchListener {
    final InfoUserView infoUserView;

    InfoUserSubmitTouchListener(InfoUserView infoUserView) {
        this.infoUserView = infoUserView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Other actions, such as ACTION_MOVE, match no branch, so the tint stays until release or
        // cancel.
        int action = e.getAction();
        // Darkens submitButton by a brightness of -30 while pressed, and removes the filter on
        // release or when the press is cancelled.
        if (action == MotionEvent.ACTION_DOWN) {
            this.infoUserView.submitButton.setColorFilter(ColorFilters.brightnessFilter(-30));
        } else if (action == MotionEvent.ACTION_UP) {
            // Cleared before validation, so the button looks normal even when validation fails.
            this.infoUserView.submitButton.setColorFilter(null);
            // Submits only on ACTION_UP, and only when validatePasswordForm passes.
            if (this.infoUserView.validatePasswordForm()) {
                this.infoUserView.startPasswordChange();
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            this.infoUserView.submitButton.setColorFilter(null);
        }
        // Returning true is needed to keep receiving the later ACTION_UP of this gesture.
        return true;
    }
}
