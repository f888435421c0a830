/*
 * Gives a bank image view pressed feedback and turns a completed tap into exitToServer on the
 * owning BankActivity. The tint goes on the captured image rather than on the touched view, and a
 * cancelled gesture only clears the tint.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class BankBackTouchListener implements View.OnTouchListener {
    final BankActivity activity;
    final ImageView view;

    BankBackTouchListener(BankActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        // exitToServer runs only on release, after the filter is cleared.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                // A cancel clears the tint without calling exitToServer, so a gesture that ends in
                // ACTION_CANCEL leaves the screen unchanged.
                this.view.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.view.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.view.setColorFilter(null);
                this.activity.exitToServer();
                break;
        }
        // Returning true keeps the gesture here, so ACTION_UP follows ACTION_DOWN.
        return true;
    }
}
