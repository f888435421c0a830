/*
 * When run, shows the given text as a long toast centred on screen over the login activity. The
 * gravity is set before show so that the centring takes effect.
 */
package com.mitabex.chanca.game2016;

import android.view.Gravity;
import android.widget.Toast;

class LoginToastRunnable implements Runnable {
    final LoginActivity activity;
    final String text;

    LoginToastRunnable(LoginActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public void run() {
        Toast toast = Toast.makeText(this.activity, this.text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
