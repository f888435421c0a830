/*
 * Runnable that shows a captured message through showNotice and then sets the activity's destroyed
 * flag to true.
 */
package com.mitabex.chanca.game2016;

class LobbyTextRunnable implements Runnable
{
    final LobbyActivity activity;
    final String message;
    
    LobbyTextRunnable(final LobbyActivity activity, final String message) {
        super();
        this.activity = activity;
        this.message = message;
    }
    
    @Override
    public void run() {
        this.activity.showNotice(this.message);
        this.activity.destroyed = true;
    }
}
