/*
 * Runnable that re-enables the register button. Post it to the UI thread, because it changes a
 * view.
 */
package com.mitabex.chanca.game2016;

class LoginEnableTask implements Runnable {
    final LoginActivity activity;

    LoginEnableTask(LoginActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.registerButton.setEnabled(true);
    }
}
