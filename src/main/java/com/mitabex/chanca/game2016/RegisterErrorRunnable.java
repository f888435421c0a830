/*
 * Puts a message into the login screen's loading text, then shows the login form again.
 */
package com.mitabex.chanca.game2016;

class RegisterErrorRunnable implements Runnable {
    final LoginActivity activity;
    final String message;

    RegisterErrorRunnable(LoginActivity a, String msg) {
        activity = a;
        message = msg;
    }

    @Override
    public void run() {
        activity.setLoadingMessage(message);
        activity.showLoginForm();
    }
}
