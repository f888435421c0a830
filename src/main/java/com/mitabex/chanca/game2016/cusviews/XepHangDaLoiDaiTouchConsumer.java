/*
 * Touch blocker for XepHangDaLoiDaiView that ignores the action and position. Consuming
 * ACTION_DOWN also brings this listener the rest of each gesture, which it consumes as well.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class XepHangDaLoiDaiTouchConsumer implements View.OnTouchListener {
    final XepHangDaLoiDaiView daLoiDaiView;

    XepHangDaLoiDaiTouchConsumer(XepHangDaLoiDaiView daLoiDaiView) {
        this.daLoiDaiView = daLoiDaiView;
    }

    /**
     * Returning true consumes every touch, so it does not reach views beneath.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
