/*
 * Touch listener that consumes every touch event and does nothing else; the BoxMessage it holds is
 * never read here.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class BoxMessageTouchListener implements View.OnTouchListener {
    final BoxMessage boxMessage;

    BoxMessageTouchListener(BoxMessage boxMessage) {
        this.boxMessage = boxMessage;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
