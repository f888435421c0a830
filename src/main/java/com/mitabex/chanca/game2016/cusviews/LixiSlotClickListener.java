/*
 * Click listener bound to one lixi slot; a tap calls LixiView.showLixi with that slot's 1-based
 * number.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class LixiSlotClickListener implements View.OnClickListener {
    final LixiView lixiView;
    final int slot;

    LixiSlotClickListener(LixiView lixiView, int slot) {
        this.lixiView = lixiView;
        this.slot = slot;
    }

    @Override
    public void onClick(View view) {
        lixiView.showLixi(slot);
    }
}
