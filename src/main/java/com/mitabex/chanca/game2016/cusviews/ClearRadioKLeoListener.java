/*
 * Unchecks the SetGaView's radioKLeo button on click, leaving the other radios of that view as
 * they are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadioKLeoListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadioKLeoListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radioKLeo.setChecked(false);
    }
}
