/*
 * Unchecks the SetGaView's radio2Ga button on click, leaving the other radios of that view as they
 * are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadio2GaListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadio2GaListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radio2Ga.setChecked(false);
    }
}
