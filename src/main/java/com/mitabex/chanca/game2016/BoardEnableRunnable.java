package com.mitabex.chanca.game2016;

/**
 * Re-enables the board's xin thôi button. It touches a view, so it has to run on the UI thread.
 */
class BoardEnableRunnable implements Runnable
{
	final BoardActivity activity;

	BoardEnableRunnable(BoardActivity activity_)
	{
		activity = activity_;
	}

	@Override
	public void run()
	{
		activity.xinThoiButton.setEnabled(true);
	}
}
