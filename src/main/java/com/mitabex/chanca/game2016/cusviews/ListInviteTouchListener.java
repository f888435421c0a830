/*
 * Touch handler that returns true for every event, so the view it is attached to treats each touch
 * as already handled.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.MotionEvent;
import android.view.View;

class ListInviteTouchListener implements android.view.View.OnTouchListener
{

    final ListInviteView view;

    ListInviteTouchListener(ListInviteView listInviteView)
    {
        view = listInviteView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        return true;
    }
}
