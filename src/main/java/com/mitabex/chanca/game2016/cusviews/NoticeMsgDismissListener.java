package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Any click, whatever view it comes from, hides the notice view.
 */
class NoticeMsgDismissListener implements View.OnClickListener {
    final NoticeMsgChanVuong betView;

    NoticeMsgDismissListener(final NoticeMsgChanVuong betView) {
        this.betView = betView;
    }

    @Override
    public void onClick(View v) {
        betView.hide();
    }
}
