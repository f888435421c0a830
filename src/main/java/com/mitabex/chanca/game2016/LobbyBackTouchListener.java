/*
 * Back button of the lobby. It tints the imageView passed at construction, not the touched view,
 * and on release returns to the server list through backToServerList.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

/**
 * Back button: darkens the image while pressed, then restores it and returns to the server list on
 * release.
 */
class LobbyBackTouchListener implements View.OnTouchListener {
    final LobbyActivity activity;
    final ImageView imageView;

    LobbyBackTouchListener(LobbyActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_CANCEL:
            // A cancel clears the tint without navigating, so a press dragged away or taken by a
            // parent view leaves the lobby open.
            imageView.setColorFilter(null);
            break;
        case MotionEvent.ACTION_DOWN:
            imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
            break;
        case MotionEvent.ACTION_UP:
            // The filter is cleared before leaving so the image is not left dark.
            imageView.setColorFilter(null);
            activity.backToServerList();
            break;
        default:
            break;
        }
        // Returning true on ACTION_DOWN is what lets this listener receive the matching ACTION_UP.
        return true;
    }
}
