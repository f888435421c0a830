package com.mitabex.chanca.game2016;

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
        // A duration of 1 is Toast.LENGTH_LONG, and gravity 17 is Gravity.CENTER with no offset.
        Toast toast = Toast.makeText(this.activity, this.text, 1);
        toast.setGravity(17, 0, 0);
        toast.show();
    }
}
