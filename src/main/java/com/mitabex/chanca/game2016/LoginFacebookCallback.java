/*
 * Reacts to a Facebook login result. Cancel and error each show a message through showMessageOnUi.
 * Success continues with loginWithFacebookToken only when the activity's returnedFromActivity flag
 * is set.
 */
package com.mitabex.chanca.game2016;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

class LoginFacebookCallback implements FacebookCallback<LoginResult> {
    final LoginActivity activity;

    LoginFacebookCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override // com.facebook.FacebookCallback
    public void onCancel() {
        this.activity.showMessageOnUi("Xin mời chọn hình thức đăng nhập khác");
    }

    @Override // com.facebook.FacebookCallback
    public void onError(FacebookException error) {
        this.activity.showMessageOnUi("Có lỗi xảy ra khi đăng nhập FacebookXin mời chọn hình thức đăng nhập khác");
    }

    @Override // com.facebook.FacebookCallback
    public void onSuccess(LoginResult loginResult) {
        // When the flag is false, a successful login does nothing here.
        if (this.activity.returnedFromActivity) {
            this.activity.loginWithFacebookToken();
        }
    }
}
