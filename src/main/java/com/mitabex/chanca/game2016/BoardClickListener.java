/*
 * Click handler that has the BoardActivity it was built with send its chat message on every click.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardClickListener implements android.view.View.OnClickListener
{

    final BoardActivity activity;

    BoardClickListener(BoardActivity boardactivity)
    {
        activity = boardactivity;
    }

    @Override
    public void onClick(View view)
    {
        activity.sendChatMessage();
    }
}
