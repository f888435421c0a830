/*
 * Turns a touch on a view into opening the wallet page in the bank activity, passing false as the
 * second argument.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

class BankUrlTouchListener implements View.OnTouchListener {
    final BankActivity activity;

    BankUrlTouchListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only lifting opens the wallet page. Every event is consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return true;
            case MotionEvent.ACTION_UP:
                this.activity.openWebview("https://wallet.example", false);
                return true;
            // Returning true for ACTION_DOWN here makes the view keep sending the gesture's later
            // events, including ACTION_UP.
            default:
                return true;
        }
    }
}
