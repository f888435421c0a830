package com.mitabex.chanca.game2016;

import android.util.Log;
import android.view.View;

class ServerNavClickListener implements View.OnClickListener {
    final ServerActivity activity;
    final String url;

    ServerNavClickListener(ServerActivity a, String u) {
        activity = a;
        url = u;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.webDialog.dismiss();
        if (activity.loginManager != null) {
            activity.isWaitingLogin = true;
            activity.loginManager.login(activity.username);
        }

        if (url.indexOf("updateinfo") >= 0) {
            Log.i("Mission", "refresh get mission");
            ServerActivity.isFirstMission = false;
            activity.loadTreasure();
        }

        if (url.indexOf("http://ids.gameportal.example/notify/list") >= 0) {
            activity.loadUnreadCount();
        }
    }
}
