/*
 * Reloads the user's avatar on a click. The info view is hidden, and the avatar image is set from
 * a server URL built from the user id, with the default avatar drawable as the placeholder.
 */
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
        this.infoRunnable.server.infoUserView.hide();
        // nextInt(10000) yields 0 to 9999, so two clicks can still produce the same URL.
        String url = AppUtils.serverUrlForId(this.infoRunnable.server.userId);
        // Random query parameter forces a fresh download of the avatar
        UrlImageViewHelper.setUrlDrawable(this.infoRunnable.server.ivAvatar, url + "?time=" + new Random().nextInt(10000), R.drawable.avatar);
    }
}
