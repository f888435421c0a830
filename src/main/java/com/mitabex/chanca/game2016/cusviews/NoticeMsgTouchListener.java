/*
 * Returns true for every touch event, so events reaching the attached view are consumed and its
 * own touch handling is skipped.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeMsgTouchListener implements View.OnTouchListener {
    final NoticeMsgChanVuong noticeView;

    NoticeMsgTouchListener(final NoticeMsgChanVuong noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
