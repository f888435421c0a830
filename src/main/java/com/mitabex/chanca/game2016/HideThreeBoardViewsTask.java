package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Hides overlayA, overlayB and overlayC together.
 */
class HideThreeBoardViewsTask
  implements Runnable
{
  HideThreeBoardViewsTask(BoardActivity boardactivity)
  {
    boardActivity = boardactivity;
  }

  public void run()
  {
    boardActivity.overlayA.setVisibility(View.GONE);
    boardActivity.overlayB.setVisibility(View.GONE);
    boardActivity.overlayC.setVisibility(View.GONE);
  }

  private final BoardActivity boardActivity;
}
