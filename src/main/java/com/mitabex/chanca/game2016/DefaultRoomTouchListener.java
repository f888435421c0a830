/*
 * Lets an image on the server screen act as a button that joins the default room. A press tints
 * the given imageView darker and a cancel clears the tint. A release clears the tint, looks up a
 * LoginInfo for defaultServerName through VipRanks.findItemByName using the static
 * ServerActivity.instance, and hands it to the lobby controller together with the activity's
 * username and password.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import app.game.core.model.LoginInfo;
import com.mitabex.chanca.util.ColorFilters;
import com.mitabex.chanca.util.VipRanks;

/**
 * Darkens the image while it is pressed and logs in to the default room on release.
 */
class DefaultRoomTouchListener implements View.OnTouchListener {

    final ServerActivity activity;
    final ImageView imageView;

    DefaultRoomTouchListener(ServerActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL: {
                imageView.setColorFilter(null);
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            }
            case MotionEvent.ACTION_UP: {
                imageView.setColorFilter(null);
                // The room entry is looked up by the defaultRoom name.
                LoginInfo info = VipRanks.findItemByName(ServerActivity.instance, activity.defaultServerName);
                // If no entry matches, the release does nothing and shows no message.
                if (info != null) {
                    // defaultServerName is passed here again along with a last argument of 1. The
                    // username and password are read when the finger is released, so any change
                    // made to them before then is used.
                    activity.lobbyController.joinZoneRoom(info,
                            activity.username, activity.password, activity.defaultServerName, 1);
                }
            }
        }
        // Returning true keeps this view receiving the gesture, so the ACTION_UP arrives.
        return true;
    }
}
