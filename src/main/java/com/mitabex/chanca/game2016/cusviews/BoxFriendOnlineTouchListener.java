/*
 * Touch listener that reports every touch on its view as handled, so touches don't pass through
 * the box to views beneath it.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class BoxFriendOnlineTouchListener implements View.OnTouchListener {
    final BoxFriendOnline boxFriendOnline;

    BoxFriendOnlineTouchListener(BoxFriendOnline boxFriendOnline) {
        this.boxFriendOnline = boxFriendOnline;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Returning true consumes every event type, including down, move and up.
        return true;
    }
}
