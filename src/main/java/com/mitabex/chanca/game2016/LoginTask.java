package com.mitabex.chanca.game2016;

class LoginTask implements Runnable {
    final LoginActivity activity;
    final String message;

    LoginTask(LoginActivity a, String msg) {
        activity = a;
        message = msg;
    }

    @Override
    public void run() {
        activity.setLoadingMessage(message);
        activity.showLoginForm();
    }
}
