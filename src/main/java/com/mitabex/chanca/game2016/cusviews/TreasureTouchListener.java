/*
 * Touch handler that returns true for every event, so the view it is attached to treats each touch
 * as handled and does no default processing.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class TreasureTouchListener implements android.view.View.OnTouchListener
{

    final TreasureView treasureView;

    TreasureTouchListener(TreasureView treasureView)
    {
        this.treasureView = treasureView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent)
    {
        return true;
    }
}
