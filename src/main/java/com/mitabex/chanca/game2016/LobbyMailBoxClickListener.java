/*
 * Holds the lobby activity given at construction and forwards every click to its showBox with a
 * fixed argument; the clicked view is not used.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Opens the inbox (box type 2).
 */
class LobbyMailBoxClickListener
  implements View.OnClickListener
{
  LobbyMailBoxClickListener(LobbyActivity activity)
  {
    lobbyActivity = activity;
  }

  public void onClick(View view)
  {
    lobbyActivity.showBox(2);
  }

  private final LobbyActivity lobbyActivity;
}
