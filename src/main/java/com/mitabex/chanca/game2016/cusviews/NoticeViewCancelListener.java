/*
 * Cancel handler for NoticeView; any click calls hide on the held view.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Same effect as the close listener: any click hides the notice.
 */
class NoticeViewCancelListener implements View.OnClickListener {
    /**
     * Fixed at construction; the listener never switches views.
     */
    final NoticeView noticeView;

    NoticeViewCancelListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onClick(View v) {
        this.noticeView.hide();
    }
}
