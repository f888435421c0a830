/*
 * Click listener that passes the clicked view on to SetCuocView.onAdvancedToggle.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocOptionClickListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocOptionClickListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.onAdvancedToggle(v);
    }
}
