/*
 * Dialog button handler that cancels the dialog it was clicked in, then finishes the login
 * activity, closing that screen.
 */
package com.mitabex.chanca.game2016;

import android.content.DialogInterface;

class LoginExitClickListener
  implements DialogInterface.OnClickListener
{
  LoginExitClickListener(LoginActivity loginactivity)
  {
    loginActivity = loginactivity;
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
    loginActivity.finish();
  }

  private final LoginActivity loginActivity;
}
