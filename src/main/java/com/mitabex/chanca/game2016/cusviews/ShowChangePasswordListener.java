/*
 * Routes a click to the owning InfoUserView's showChangePasswordView method, passing no arguments.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ShowChangePasswordListener implements View.OnClickListener {
    final InfoUserView owner;

    ShowChangePasswordListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    @Override
    public void onClick(View view) {
        owner.showChangePasswordView();
    }
}
