package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Same effect as the click listener: any click hides the notice.
 */
class NoticeViewCloseListener implements View.OnClickListener {
    final NoticeView noticeView;

    NoticeViewCloseListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    @Override
    public void onClick(View v) {
        this.noticeView.hide();
    }
}
