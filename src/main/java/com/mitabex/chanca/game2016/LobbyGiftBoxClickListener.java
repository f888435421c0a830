/*
 * Click handler that asks the lobby to show the box of type 3; the clicked view is not read.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Opens the gift box (box type 3).
 */
class LobbyGiftBoxClickListener
  implements View.OnClickListener
{
  LobbyGiftBoxClickListener(LobbyActivity activity)
  {
    lobbyActivity = activity;
  }

  public void onClick(View view)
  {
    lobbyActivity.showBox(3);
  }

  private final LobbyActivity lobbyActivity;
}
