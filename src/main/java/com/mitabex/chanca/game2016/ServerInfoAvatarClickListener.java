package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.AppUtils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.Random;

class ServerInfoAvatarClickListener implements View.OnClickListener {
    final ServerInfoViewRunnable infoRunnable;

    ServerInfoAvatarClickListener(ServerInfoViewRunnable serverInfoViewRunnable) {
        this.infoRunnable = serverInfoViewRunnable;
    }

    @Override
    public void onClick(View v) {
        this.infoRunnable.activity.infoUserView.hide();
        // The query value comes from nextInt(10000), so it ranges from 0 to 9999, e.g. ?time=4821.
        String url = AppUtils.serverUrlForId(this.infoRunnable.activity.tamtayId);
        // Random query parameter forces a fresh download of the avatar
        UrlImageViewHelper.setUrlDrawable(this.infoRunnable.activity.avatarImage, url + "?time=" + new Random().nextInt(10000), R.drawable.avatar);
        // loginManager may be null; in that case no reset happens, but the avatar still reloads.
        if (this.infoRunnable.activity.loginManager != null) {
            this.infoRunnable.activity.loginManager.reset();
        }
    }
}
