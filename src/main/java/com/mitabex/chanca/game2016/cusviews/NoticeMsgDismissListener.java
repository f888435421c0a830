/*
 * Hides the held notice view on every click of the view it is set on; the click itself is ignored.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class NoticeMsgDismissListener implements View.OnClickListener {
    final NoticeMsgChanVuong noticeView;

    NoticeMsgDismissListener(final NoticeMsgChanVuong noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onClick(View v) {
        noticeView.hide();
    }
}
