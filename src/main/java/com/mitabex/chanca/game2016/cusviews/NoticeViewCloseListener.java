/*
 * Click listener that hides its NoticeView each time the view it is attached to is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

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
