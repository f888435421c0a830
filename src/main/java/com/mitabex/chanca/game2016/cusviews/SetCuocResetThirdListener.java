/*
 * Click listener that unchecks radioAll and radio411 of SetCuocView; radio417 keeps its state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocResetThirdListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocResetThirdListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.radioAll.setChecked(false);
        this.setCuocView.radio411.setChecked(false);
    }
}
