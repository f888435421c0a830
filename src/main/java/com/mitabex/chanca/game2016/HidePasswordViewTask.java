/*
 * Sets the board's setPasswordView to GONE, using the activity it holds in a private final field
 * set once at construction.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides the password view. It must run on the UI thread.
 */
class HidePasswordViewTask
  implements Runnable
{
  HidePasswordViewTask(BoardActivity activity)
  {
    boardActivity = activity;
  }

  public void run()
  {
    boardActivity.setPasswordView.setVisibility(View.GONE);
  }

  private final BoardActivity boardActivity;
}
