/*
 * Sets the board's beginButton, not any board view, to GONE, doing the same work as
 * HideBeginButtonRunnable through a private final field.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides boardView. It touches a view, so it must run on the UI thread.
 */
class HideBeginButtonTask
  implements Runnable
{
  HideBeginButtonTask(BoardActivity activity)
  {
    boardActivity = activity;
  }

  public void run()
  {
    boardActivity.beginButton.setVisibility(View.GONE);
  }

  private final BoardActivity boardActivity;
}
