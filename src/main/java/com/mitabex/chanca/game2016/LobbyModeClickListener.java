package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Opens the option screen with mode 2.
 */
class LobbyModeClickListener
  implements View.OnClickListener
{
  LobbyModeClickListener(LobbyActivity lobbyactivity)
  {
    lobbyActivity = lobbyactivity;
  }

  public void onClick(View view)
  {
    lobbyActivity.showBox(2);
  }

  private final LobbyActivity lobbyActivity;
}
