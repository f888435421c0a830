/*
 * Shows a confirmation question on the board's notice view and wires its OK button to a
 * ConfirmActionClickListener holding this runnable.
 */
package com.mitabex.chanca.game2016;

class ExitConfirmRunnable implements Runnable
{
	final BoardActivity activity;

	ExitConfirmRunnable(BoardActivity activity_)
	{
		activity = activity_;
	}

	@Override
	public void run()
	{
		activity.noticeView.showMessage("B\u1ea1n mu\u1ed1n h\u1ebft v\u00e1n xin th\u00f4i?");

		activity.noticeView.getBtnOk().setOnClickListener(new ConfirmActionClickListener(this));
	}
}
