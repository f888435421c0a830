/*
 * Swallows every touch on the view it is attached to, so touches never pass through.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ListRankTouchConsumer implements View.OnTouchListener {
    final ListRankView listRankView;

    ListRankTouchConsumer(ListRankView listRankView) {
        this.listRankView = listRankView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true here without any other action marks every touch event as handled.
        return true;
    }
}
