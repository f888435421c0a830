/*
 * Avatar click handler for InfoUserView, handing each click to pickAvatarImage.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class InfoUserAvatarClickListener implements View.OnClickListener {
    /**
     * The profile view that runs the picking.
     */
    final InfoUserView infoUserView;

    InfoUserAvatarClickListener(InfoUserView infoUserView) {
        this.infoUserView = infoUserView;
    }

    @Override
    public void onClick(View v) {
        // A click starts picking an avatar image.
        this.infoUserView.pickAvatarImage();
    }
}
