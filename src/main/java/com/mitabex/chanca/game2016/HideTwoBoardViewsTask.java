package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides dialogViewA and dialogViewB together.
 */
class HideTwoBoardViewsTask
  implements Runnable
{
  HideTwoBoardViewsTask(BoardActivity boardactivity)
  {
    boardActivity = boardactivity;
  }

  public void run()
  {
    boardActivity.dialogViewA.setVisibility(View.GONE);
    boardActivity.dialogViewB.setVisibility(View.GONE);
  }

  private final BoardActivity boardActivity;
}
