/*
 * Touch listener that consumes every touch on its view so touches don't reach views beneath.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class NoticeSoundTouchListener implements View.OnTouchListener {
    final Notice_sound noticeSound;

    NoticeSoundTouchListener(Notice_sound noticeSound) {
        this.noticeSound = noticeSound;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        return true;
    }
}
