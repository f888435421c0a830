package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Opens the option screen with mode 3.
 */
class LobbyOptionClickListener
  implements View.OnClickListener
{
  LobbyOptionClickListener(LobbyActivity lobbyactivity)
  {
    lobbyActivity = lobbyactivity;
  }

  public void onClick(View view)
  {
    lobbyActivity.showBox(3);
  }

  private final LobbyActivity lobbyActivity;
}
