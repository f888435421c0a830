/*
 * Undoes BoardShowInviteIconsRunnable by setting the left, right and top invite icons to GONE,
 * whatever count last showed them; it must run on the UI thread.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides the three invite icons together.
 */
class HideInviteIconsTask
  implements Runnable
{
  HideInviteIconsTask(BoardActivity activity)
  {
    boardActivity = activity;
  }

  public void run()
  {
    boardActivity.inviteLeftIcon.setVisibility(View.GONE);
    boardActivity.inviteRightIcon.setVisibility(View.GONE);
    boardActivity.inviteTopIcon.setVisibility(View.GONE);
  }

  private final BoardActivity boardActivity;
}
