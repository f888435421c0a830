package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides the three animation views, and clears any running animation on the Ù and chíu buttons.
 */
class HideBoardAnimationsTask
  implements Runnable
{
  HideBoardAnimationsTask(BoardActivity activity)
  {
    boardActivity = activity;
  }

  public void run()
  {
    boardActivity.uButton.setVisibility(View.GONE);
    boardActivity.bocUChiuButton.setVisibility(View.GONE);
    boardActivity.chiuButton.setVisibility(View.GONE);
    boardActivity.uButton.clearAnimation();
    boardActivity.chiuButton.clearAnimation();
  }

  private final BoardActivity boardActivity;
}
