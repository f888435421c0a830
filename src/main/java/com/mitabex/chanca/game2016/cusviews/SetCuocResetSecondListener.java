/*
 * Click listener that unchecks radioAll and radio417 of SetCuocView; radio411 keeps its state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocResetSecondListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocResetSecondListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.radioAll.setChecked(false);
        this.setCuocView.radio417.setChecked(false);
    }
}
