/*
 * Timeout task for login. If loginDone is still false when it runs, it cancels loginTask (if one
 * exists) with true, hides loading, shows a fixed network error notice and re-enables the login
 * inputs. If login has already finished, it does nothing.
 */
package com.mitabex.chanca.game2016;

class LoginCancelTask implements Runnable {
    final LoginActivity activity;

    LoginCancelTask(LoginActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        if (!activity.loginDone) {
            if (activity.loginTask != null) {
                activity.loginTask.cancel(true);
            }
            activity.hideLoading();
            activity.showNotice("L\u00f4\u0303i k\u00ea\u0301t n\u00f4\u0301i ma\u0323ng, vui lo\u0300ng th\u01b0\u0309 la\u0323i!!!");
            activity.enableLoginInputs();
        }
    }
}
