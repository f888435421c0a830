/*
 * Touch listener that consumes every touch on the bet setup view, so touches don't reach views
 * beneath.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class SetCuocTouchListener implements View.OnTouchListener {
    final SetCuocView setCuocView;

    SetCuocTouchListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
