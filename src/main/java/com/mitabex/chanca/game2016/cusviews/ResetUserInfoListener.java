/*
 * Routes a click on the bound view to the owning InfoUserView's onReset method, passing nothing
 * along.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ResetUserInfoListener implements View.OnClickListener {
    final InfoUserView owner;

    ResetUserInfoListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    @Override
    public void onClick(View view) {
        owner.onReset();
    }
}
