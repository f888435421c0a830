/*
 * Unchecks the 30-minute, 45-minute and off radios of a SetCuocView on click; radio60Min keeps its
 * state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ClearMinuteRadiosListener implements View.OnClickListener {
    final SetCuocView owner;

    ClearMinuteRadiosListener(SetCuocView setCuocView) {
        owner = setCuocView;
    }

    @Override
    public void onClick(View view) {
        owner.radio30Min.setChecked(false);
        owner.radio45Min.setChecked(false);
        owner.radioOff.setChecked(false);
    }
}
