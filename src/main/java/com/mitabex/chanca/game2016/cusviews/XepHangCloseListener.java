/*
 * Click handler that hides the XepHangView it holds whenever the bound view is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class XepHangCloseListener implements View.OnClickListener {
    final XepHangView xepHangView;

    XepHangCloseListener(final XepHangView xepHangView) {
        this.xepHangView = xepHangView;
    }

    @Override
    public void onClick(View view) {
        this.xepHangView.hide();
    }
}
