/*
 * On click, reloads the message list of the owner held by the given MessageDetailTask by calling
 * its loadMessageList.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener
{

    final MessageDetailTask owner;

    ReloadClickListener(MessageDetailTask owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View view)
    {
        owner.owner.loadMessageList();
    }
}
