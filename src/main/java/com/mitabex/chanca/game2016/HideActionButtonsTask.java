/*
 * Sets the board's left and right action buttons to GONE, so they take no layout space; since it
 * touches views, it must run on the UI thread.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides the two action buttons together.
 */
class HideActionButtonsTask
  implements Runnable
{
  HideActionButtonsTask(BoardActivity activity)
  {
    boardActivity = activity;
  }

  public void run()
  {
    boardActivity.actionLeftButton.setVisibility(View.GONE);
    boardActivity.actionRightButton.setVisibility(View.GONE);
  }

  private final BoardActivity boardActivity;
}
