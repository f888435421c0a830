/*
 * Opens the password settings from the board menu: a click runs hideViewTask on the activity, then
 * openPasswordSettings.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardSetPasswordClickListener implements View.OnClickListener
{
    final BoardActivity activity;
    
    BoardSetPasswordClickListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        // The menu is hidden before the action runs, so the action sees it closed.
        this.activity.hideViewTask();
        this.activity.openPasswordSettings();
    }
}
