/*
 * Click listener that unchecks radioOff, radio45Min and radio60Min of SetCuocView; radio30Min
 * keeps its state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocResetHalfListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocResetHalfListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.radioOff.setChecked(false);
        this.setCuocView.radio45Min.setChecked(false);
        this.setCuocView.radio60Min.setChecked(false);
    }
}
