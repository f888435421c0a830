/*
 * Unchecks the SetGaView's radioCoTom button on click, leaving the other radios of that view as
 * they are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadioCoTomListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadioCoTomListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radioCoTom.setChecked(false);
    }
}
