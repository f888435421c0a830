/*
 * Closes the owning TreasureView through its hide method whenever the bound view receives a click.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class HideTreasureListener implements View.OnClickListener {
    final TreasureView owner;

    HideTreasureListener(TreasureView treasureView) {
        owner = treasureView;
    }

    @Override
    public void onClick(View view) {
        owner.hide();
    }
}
