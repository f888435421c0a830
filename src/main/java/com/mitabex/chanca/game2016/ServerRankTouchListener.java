/*
 * Touch listener for the server screen's ivRank image. A press darkens it, a cancel restores it,
 * and a release restores it and calls openRank.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerRankTouchListener implements android.view.View.OnTouchListener
{

    final ServerActivity activity;

    ServerRankTouchListener(ServerActivity serveractivity)
    {
        activity = serveractivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // Darken the button while it is held down, act on release.
        switch(motionevent.getAction())
        {
        // A cancelled gesture clears the tint without opening the ranking.
        case MotionEvent.ACTION_CANCEL:
            activity.ivRank.setColorFilter(null);
            break;
        case MotionEvent.ACTION_DOWN:
            activity.ivRank.setColorFilter(ColorFilters.brightnessFilter(-30));
            break;

        // ACTION_UP clears the filter before opening the ranking.
        case MotionEvent.ACTION_UP:
            activity.ivRank.setColorFilter(null);
            activity.openRank();
            break;
        }
        // Returning true takes every event, so ACTION_UP is the only trigger for the ranking.
        return true;
    }
}
