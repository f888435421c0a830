/*
 * Click listener that hides the EnterPasswordView it was built with whenever the view it is
 * attached to is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class EnterPasswordCloseListener implements View.OnClickListener {
    final EnterPasswordView enterPasswordView;

    EnterPasswordCloseListener(EnterPasswordView enterPasswordView) {
        this.enterPasswordView = enterPasswordView;
    }

    @Override
    public void onClick(View v) {
        this.enterPasswordView.hide();
    }
}
