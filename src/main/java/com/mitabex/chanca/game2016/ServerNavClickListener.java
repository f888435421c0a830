/*
 * Click handler built with a page address. It hides the keyboard and the web dialog, and refreshes
 * player info when a lobby controller exists. It then runs extra refreshes chosen by substrings of
 * that address.
 */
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
        activity.dialogWebview.hide();
        if (activity.lobbyController != null) {
            // The flag is raised before requestPlayerInfo, so it is already set if the reply comes
            // back.
            activity.userInfoPending = true;
            activity.lobbyController.requestPlayerInfo(activity.username);
        }

        // An address containing updateinfo clears the static isFirstMission flag, which all
        // ServerActivity instances share, before reloading missions. Both substring checks can
        // match the same address.
        if (url.indexOf("updateinfo") >= 0) {
            Log.i("Mission", "refresh get mission");
            ServerActivity.isFirstMission = false;
            activity.loadMissions();
        }

        if (url.indexOf("https://notify.example/notify/list") >= 0) {
            activity.loadNotifyCount();
        }
    }
}
