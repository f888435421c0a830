/*
 * Touch listener that returns true for every event, so the view it is set on consumes all touches
 * and does nothing with them.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

class BankTouchListener implements View.OnTouchListener
{
    final BankActivity activity;
    
    BankTouchListener(final BankActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        return true;
    }
}
