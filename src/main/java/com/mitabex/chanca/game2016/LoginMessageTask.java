/*
 * Runnable that shows the given message in the login notice without changing the loading state or
 * the inputs.
 */
package com.mitabex.chanca.game2016;

class LoginMessageTask implements Runnable {
    final LoginActivity activity;
    final String message;

    LoginMessageTask(LoginActivity a, String msg) {
        activity = a;
        message = msg;
    }

    @Override
    public void run() {
        activity.showNotice(message);
    }
}
