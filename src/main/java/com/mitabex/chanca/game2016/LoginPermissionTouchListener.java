/*
 * Touch handler for the imeiLoginButton: a press darkens it, and release or cancel clears the
 * tint. A release starts IMEI login only when READ_PHONE_STATE is already granted. The permission
 * check and request use permissionActivity, while the button and the login call use activity. Both
 * are LoginActivity references passed in separately.
 */
package com.mitabex.chanca.game2016;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class LoginPermissionTouchListener implements View.OnTouchListener
{
    final LoginActivity activity;
    final LoginActivity permissionActivity;
    
    LoginPermissionTouchListener(final LoginActivity activity, final LoginActivity permissionActivity) {
        super();
        this.activity = activity;
        this.permissionActivity = permissionActivity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.imeiLoginButton.setColorFilter(null);
                break;
            case MotionEvent.ACTION_UP:
                this.activity.imeiLoginButton.setColorFilter(null);
                // Without the permission this touch only requests it and stops; IMEI login is not
                // started.
                if (ContextCompat.checkSelfPermission(this.permissionActivity.getApplicationContext(), "android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                    // The user's answer is delivered to permissionActivity's
                    // onRequestPermissionsResult with request code 100, not to this listener.
                    ActivityCompat.requestPermissions(this.permissionActivity, new String[] { "android.permission.READ_PHONE_STATE" }, 100);
                    break;
                }
                this.activity.startImeiLogin();
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.imeiLoginButton.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        return true;
    }
}
