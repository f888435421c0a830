package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class InfoUserRefreshClickListener implements View.OnClickListener {
    final InfoUserView infoUserView;

    InfoUserRefreshClickListener(InfoUserView infoUserView) {
        this.infoUserView = infoUserView;
    }

    @Override
    public void onClick(View v) {
        // Despite the refresh name, a click starts picking an avatar image.
        this.infoUserView.pickAvatarImage();
    }
}
