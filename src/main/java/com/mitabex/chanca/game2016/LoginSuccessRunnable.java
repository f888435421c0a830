package com.mitabex.chanca.game2016;

class LoginSuccessRunnable implements Runnable {
    final LoginActivity activity;

    LoginSuccessRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.showNotice("Đăng kí thành công, bạn có thể đăng nhập");
        // The credentials just registered are used to prefill the login form. The register box is
        // hidden (8 is GONE) and the login layout shown (0 is VISIBLE).
        this.activity.usernameField.setText(this.activity.username);
        this.activity.passwordField.setText(this.activity.password);
        this.activity.loginLayout.setVisibility(0);
        this.activity.registerBox.setVisibility(8);
        this.activity.resetFields();
    }
}
