/*
 * On click, calls hideViewTask and then openBetSettings on the owning BoardActivity; it keeps no
 * state besides that activity reference.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardBetSettingsClickListener implements View.OnClickListener
{
    final BoardActivity activity;
    
    BoardBetSettingsClickListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // The menu is hidden before the action runs, as in the other menu listeners.
        this.activity.hideViewTask();
        this.activity.openBetSettings();
    }
}
