/*
 * Runnable that shows the board's reconnect notice, building the notice the first time it is
 * needed.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.game2016.cusviews.NoticeReconnectView;

class ReconnectNoticeTask
  implements Runnable
{
  ReconnectNoticeTask(BoardActivity activity)
  {
    boardActivity = activity;
  }

  public void run()
  {
    // The view is created, added hidden at full size to the root layout and given its OK listener
    // only once; later runs reuse it and only call show().
    if(boardActivity.reconnectNotice == null)
    {
      boardActivity.reconnectNotice = new NoticeReconnectView(boardActivity);
      boardActivity.reconnectNotice.bringToFront();
      boardActivity.reconnectNotice.setVisibility(View.GONE);
      boardActivity.rootLayout.addView(boardActivity.reconnectNotice, boardActivity.newFullSizeParams());
      boardActivity.reconnectNotice.getBtnOk().setOnClickListener(new BoardReconnectOkClickListener(this));
    }
    boardActivity.reconnectNotice.show();
  }

  final BoardActivity boardActivity;
}
