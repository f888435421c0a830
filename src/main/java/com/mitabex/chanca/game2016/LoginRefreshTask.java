/*
 * Runnable that only hides the login loading indicator.
 */
package com.mitabex.chanca.game2016;

class LoginRefreshTask implements Runnable {
    final LoginActivity activity;

    LoginRefreshTask(LoginActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.hideLoading();
    }
}
