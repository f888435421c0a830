/*
 * Unchecks the SetGaView's radioCoLeo button on click, leaving the other radios of that view as
 * they are.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearRadioCoLeoListener implements View.OnClickListener {
    final SetGaView owner;

    ClearRadioCoLeoListener(SetGaView setGaView) {
        owner = setGaView;
    }

    @Override
    public void onClick(View view) {
        owner.radioCoLeo.setChecked(false);
    }
}
