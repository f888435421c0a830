/*
 * Close handler for the lobby's web dialog. It hides the keyboard and the dialog, then, when a
 * game connection exists, sets balanceUpdateOnly and requests player info for the activity's
 * username.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyWebDialogCloseListener implements android.view.View.OnClickListener
{

    final LobbyActivity activity;

    LobbyWebDialogCloseListener(LobbyActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // The keyboard and dialog are closed before the request, so the request's popup is not
        // covered.
        activity.hideKeyboard();
        activity.webDialog.hide();
        // With no connection nothing is sent and balanceUpdateOnly stays as it was.
        if(activity.gameConnection != null)
        {
            // The flag is set before the request goes out, so it is already true when any reply is
            // handled.
            activity.balanceUpdateOnly = true;
            activity.gameConnection.requestPlayerInfo(activity.username);
        }
    }
}
