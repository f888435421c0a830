/*
 * Unchecks the SetGaView's radioCoGa button on click, leaving the other radios of that view as
 * they are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadioCoGaListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadioCoGaListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radioCoGa.setChecked(false);
    }
}
