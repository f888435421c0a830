/*
 * Click handler that only hides the login screen's notice view.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginClickListener(LoginActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.noticeView.hide();
    }
}
