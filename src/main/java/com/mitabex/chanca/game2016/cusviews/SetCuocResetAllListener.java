/*
 * Click listener that unchecks the 30, 45 and 60 minute radios of SetCuocView; radioOff keeps its
 * state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocResetAllListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocResetAllListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.radio30Min.setChecked(false);
        this.setCuocView.radio45Min.setChecked(false);
        this.setCuocView.radio60Min.setChecked(false);
    }
}
