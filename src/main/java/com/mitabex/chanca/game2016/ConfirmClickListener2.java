package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Only dismisses the board's confirm dialog and leaves all other state unchanged.
 */
class ConfirmClickListener2 implements View.OnClickListener
{
	final BoardActivity activity;

	ConfirmClickListener2(BoardActivity activity_)
	{
		activity = activity_;
	}

	@Override
    public void onClick(View view)
	{
		activity.confirmDialog.dismiss();
	}
}
