/*
 * Click listener bound to a BoardActivity that hides its noticeView on every click, whichever view
 * was clicked.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Only hides the board's notice and leaves all other state unchanged.
 */
class NoticeHideClickListener implements View.OnClickListener
{
	final BoardActivity activity;

	NoticeHideClickListener(BoardActivity activity_)
	{
		activity = activity_;
	}

	@Override
    public void onClick(View view)
	{
		activity.noticeView.hide();
	}
}
