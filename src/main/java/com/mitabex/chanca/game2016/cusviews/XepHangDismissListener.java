package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class XepHangDismissListener implements View.OnClickListener {
    final XepHangDaLoiDaiView xepHangView;

    XepHangDismissListener(XepHangDaLoiDaiView xepHangView) {
        this.xepHangView = xepHangView;
    }

    /**
     * Hides the ranking view whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        this.xepHangView.hide();
    }

}
