/*
 * Closes the owning ListIAPView through its hide method whenever the bound view receives a click.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class HideIapListener implements View.OnClickListener {
    final ListIAPView owner;

    HideIapListener(ListIAPView listIAPView) {
        owner = listIAPView;
    }

    @Override
    public void onClick(View view) {
        owner.hide();
    }
}
