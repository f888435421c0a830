/*
 * On click, hides the lobby's user-info view and reloads the avatar image from the server URL
 * built for the lobby's avatar id, passing R.drawable.avatar as the default resource.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.R;
import com.mitabex.chanca.util.AppUtils;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.Random;

class AvatarRefreshClickListener implements View.OnClickListener {
    final LobbyInfoUserRunnable holder;

    AvatarRefreshClickListener(LobbyInfoUserRunnable holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.lobby.infoUserView.hide();
        String avatarUrl = AppUtils.serverUrlForId(this.holder.lobby.avatarId);
        // Random query parameter forces a fresh download instead of a cached image.
        UrlImageViewHelper.setUrlDrawable(this.holder.lobby.avatarImage, avatarUrl + "?time=" + new Random().nextInt(100000), R.drawable.avatar);
    }
}
