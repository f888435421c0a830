package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class NoticeViewClickListener implements View.OnClickListener {
    final NoticeView noticeView;

    NoticeViewClickListener(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    /**
     * Any click on the attached view dismisses the notice through hide().
     */
    @Override
    public void onClick(View v) {
        this.noticeView.hide();
    }
}
