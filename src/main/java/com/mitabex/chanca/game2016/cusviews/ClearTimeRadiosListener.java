/*
 * Unchecks the 30-minute, off and 60-minute radios of a SetCuocView on click; radio45Min keeps its
 * state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearTimeRadiosListener implements View.OnClickListener {
    final SetCuocView owner;

    ClearTimeRadiosListener(SetCuocView setCuocView) {
        owner = setCuocView;
    }

    @Override
    public void onClick(View view) {
        owner.radio30Min.setChecked(false);
        owner.radioOff.setChecked(false);
        owner.radio60Min.setChecked(false);
    }
}
