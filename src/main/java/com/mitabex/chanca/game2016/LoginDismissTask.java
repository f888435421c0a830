/*
 * Runnable that hides the login loading indicator, then dismisses the dialog when one is set; any
 * exception is printed rather than thrown from run().
 */
package com.mitabex.chanca.game2016;

class LoginDismissTask
  implements Runnable
{
  LoginDismissTask(LoginActivity loginactivity)
  {
    loginActivity = loginactivity;
  }

  public void run()
  {
    try
    {
      loginActivity.hideLoading();
      if(loginActivity.dialog != null)
        loginActivity.dialog.dismiss();
    }
    catch(Exception exc)
    {
      exc.printStackTrace();
    }
  }

  private final LoginActivity loginActivity;
}
