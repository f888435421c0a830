package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Starts entry through the activity held by the given ServerCancelClickListener, using
 * enterServer(5, 1).
 */
class ServerStartFromRegisterClickListener
  implements View.OnClickListener
{
  ServerStartFromRegisterClickListener(ServerCancelClickListener serverregisterclicklistener)
  {
    registerListener = serverregisterclicklistener;
  }

  public void onClick(View view)
  {
    registerListener.activity.enterServer(5, 1);
  }

  private final ServerCancelClickListener registerListener;
}
