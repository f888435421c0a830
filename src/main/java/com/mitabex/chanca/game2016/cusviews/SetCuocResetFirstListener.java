/*
 * Click listener that unchecks radio411 and radio417 of SetCuocView; radioAll keeps its state.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocResetFirstListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocResetFirstListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.radio411.setChecked(false);
        this.setCuocView.radio417.setChecked(false);
    }
}
