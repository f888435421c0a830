/*
 * Closes the owning SetPasswordView through its hide method whenever the bound view receives a
 * click.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class HidePasswordListener implements View.OnClickListener {
    final SetPasswordView owner;

    HidePasswordListener(SetPasswordView setPasswordView) {
        owner = setPasswordView;
    }

    @Override
    public void onClick(View view) {
        owner.hide();
    }
}
