/*
 * Close handler for XepHangDaLoiDaiView, calling hide on any click.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class XepHangDaLoiDaiCloseListener implements View.OnClickListener {
    /**
     * The ranking view hidden by every click.
     */
    final XepHangDaLoiDaiView daLoiDaiView;

    XepHangDaLoiDaiCloseListener(XepHangDaLoiDaiView daLoiDaiView) {
        this.daLoiDaiView = daLoiDaiView;
    }

    /**
     * Hides the ranking view whichever view was clicked.
     */
    @Override
    public void onClick(View v) {
        this.daLoiDaiView.hide();
    }

}
