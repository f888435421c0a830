package com.mitabex.chanca.game2016;

import android.view.View;

class LoginSuccessRunnable implements Runnable {
    final LoginActivity activity;

    LoginSuccessRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.showNotice("Đăng kí thành công, bạn có thể đăng nhập");
        // The credentials just registered are used to prefill the login form. The register box is
        // hidden and the login layout shown.
        this.activity.usernameField.setText(this.activity.username);
        this.activity.passwordField.setText(this.activity.password);
        this.activity.loginLayout.setVisibility(View.VISIBLE);
        this.activity.registerBox.setVisibility(View.GONE);
        this.activity.resetFields();
    }
}
