/*
 * On click, releases the media player, sets the MyApp flag to true, then exits to the lobby, in
 * that order.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardLeaveClickListener implements View.OnClickListener {

    final BoardActivity activity;

    BoardLeaveClickListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.releaseMediaPlayer();
        ((MyApp) activity.getApplicationContext()).setFlag(true);
        activity.exitToLobby();
    }

}
