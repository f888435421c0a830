/*
 * Unchecks the SetGaView's radioKGa button on click, leaving the other radios of that view as they
 * are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadioKGaListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadioKGaListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radioKGa.setChecked(false);
    }
}
