/*
 * Click handler that only hides the keyboard and closes the web dialog, without the refreshes that
 * ServerNavClickListener adds.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerRefreshClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerRefreshClickListener(ServerActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.hideKeyboard();
        activity.dialogWebview.hide();
    }
}
