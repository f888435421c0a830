/*
 * Runnable for a failed login that re-enables the inputs, hides loading and then shows the given
 * message in the notice, all in one run.
 */
package com.mitabex.chanca.game2016;

class LoginErrorTask implements Runnable {
    final LoginActivity activity;
    final String message;

    LoginErrorTask(LoginActivity a, String msg) {
        activity = a;
        message = msg;
    }

    @Override
    public void run() {
        activity.enableLoginInputs();
        activity.hideLoading();
        activity.showNotice(message);
    }
}
