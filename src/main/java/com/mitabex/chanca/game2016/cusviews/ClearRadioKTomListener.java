/*
 * Unchecks the SetGaView's radioKTom button on click, leaving the other radios of that view as
 * they are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadioKTomListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadioKTomListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radioKTom.setChecked(false);
    }
}
