/*
 * Returns true for every touch, which marks each event as handled, so the attached view does no
 * touch handling of its own.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ChangeMoneyTouchListener implements View.OnTouchListener {
    final ChangeMoneyView moneyView;

    ChangeMoneyTouchListener(final ChangeMoneyView moneyView) {
        this.moneyView = moneyView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
