/*
 * Touch listener that consumes every touch on the reconnect notice, so touches don't reach the
 * views below it.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeReconnectTouchListener implements View.OnTouchListener {
    final NoticeReconnectView noticeReconnectView;

    NoticeReconnectTouchListener(NoticeReconnectView noticeReconnectView) {
        this.noticeReconnectView = noticeReconnectView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Returning true reports each event as handled.
        return true;
    }
}
