/*
 * Any touch on the view it is attached to hides the lixi info panel and consumes the event.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ListLixiTouchHider implements View.OnTouchListener {
    final ListLixiView listLixiView;

    ListLixiTouchHider(ListLixiView listLixiView) {
        this.listLixiView = listLixiView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.listLixiView.infoView.setVisibility(View.GONE);
        // Returning true keeps the touch from reaching anything beneath.
        return true;
    }
}
