/*
 * Unchecks the SetGaView's radio1Ga button on click, leaving the other radios of that view as they
 * are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadio1GaListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadio1GaListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radio1Ga.setChecked(false);
    }
}
