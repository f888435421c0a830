/*
 * Click handler that writes a marker line to standard output and then enters the server directly,
 * with the same enterServer(5, 1) call the register confirmation makes.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Starts entry by calling enterServer with 5 and 1.
 */
class ServerStartClickListener
  implements View.OnClickListener
{
  ServerStartClickListener(ServerActivity serveractivity)
  {
    serverActivity = serveractivity;
  }

  public void onClick(View view)
  {
	  System.out.println("chanvuongabcsd");
    serverActivity.enterServer(5, 1);
  }

  private final ServerActivity serverActivity;
}
