package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Confirms registration with the same enterServer(5, 1) as a direct start.
 */
class ServerRegisterConfirmClickListener
  implements View.OnClickListener
{
  ServerRegisterConfirmClickListener(ServerRegisterClickListener serverregisterclicklistener)
  {
    registerListener = serverregisterclicklistener;
  }

  public void onClick(View view)
  {
    registerListener.serverActivity.enterServer(5, 1);
  }

  private final ServerRegisterClickListener registerListener;
}
