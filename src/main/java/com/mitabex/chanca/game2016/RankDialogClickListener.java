/*
 * Dialog listener for the rank screen. Any button, whatever its which value, calls leaveToServer.
 */
package com.mitabex.chanca.game2016;

import android.content.DialogInterface;

class RankDialogClickListener implements DialogInterface.OnClickListener {
    final RankActivity activity;

    RankDialogClickListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.leaveToServer();
    }
}
