package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.game2016.cusviews.NoticeReconnectView;

/**
 * Shows the reconnect notice. The view is built and attached only on the first run, and later runs
 * reuse it.
 */
class ReconnectNoticeTask
  implements Runnable
{
  ReconnectNoticeTask(BoardActivity boardactivity)
  {
    boardActivity = boardactivity;
  }

  public void run()
  {
    if(boardActivity.reconnectView == null)
    {
      boardActivity.reconnectView = new NoticeReconnectView(boardActivity);
      boardActivity.reconnectView.bringToFront();
      // The view is added hidden, and show() below controls when it appears.
      boardActivity.reconnectView.setVisibility(View.GONE);
      boardActivity.rootLayout.addView(boardActivity.reconnectView, boardActivity.buildLayoutParams());
      boardActivity.reconnectView.getBtnOk().setOnClickListener(new BoardActionClickListener2(this));
    }
    boardActivity.reconnectView.show();
  }

  private final BoardActivity boardActivity;
}
