/*
 * Touch listener that consumes every touch on the notice, so the views under it get none.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeViewTouchListener implements View.OnTouchListener {
    final NoticeView noticeView;

    NoticeViewTouchListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
