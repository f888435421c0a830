package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides the three animation views, and clears any running animation on A and C.
 */
class HideBoardAnimationsTask
  implements Runnable
{
  HideBoardAnimationsTask(BoardActivity boardactivity)
  {
    boardActivity = boardactivity;
  }

  public void run()
  {
    boardActivity.animViewA.setVisibility(View.GONE);
    boardActivity.animViewB.setVisibility(View.GONE);
    boardActivity.animViewC.setVisibility(View.GONE);
    boardActivity.animViewA.clearAnimation();
    boardActivity.animViewC.clearAnimation();
  }

  private final BoardActivity boardActivity;
}
