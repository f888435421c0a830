/*
 * Click listener that passes the clicked view on to SetCuocView.onTimeToggle.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class SetCuocClickListener implements View.OnClickListener {
    final SetCuocView setCuocView;

    SetCuocClickListener(SetCuocView setCuocView) {
        this.setCuocView = setCuocView;
    }

    @Override
    public void onClick(View v) {
        this.setCuocView.onTimeToggle(v);
    }
}
