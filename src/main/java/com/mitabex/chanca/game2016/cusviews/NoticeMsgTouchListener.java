package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

/**
 * Returns true so every touch on the notice view is consumed and nothing underneath sees it.
 */
class NoticeMsgTouchListener implements View.OnTouchListener {
    final NoticeMsgChanVuong betView;

    NoticeMsgTouchListener(final NoticeMsgChanVuong betView) {
        this.betView = betView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
