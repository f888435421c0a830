package com.mitabex.chanca.game2016;

class LobbyTextRunnable implements Runnable
{
    final LobbyActivity activity;
    final String val$toIgnore;
    
    LobbyTextRunnable(final LobbyActivity activity, final String val$toIgnore) {
        super();
        this.activity = activity;
        this.val$toIgnore = val$toIgnore;
    }
    
    @Override
    public void run() {
        this.activity.showNotice(this.val$toIgnore);
        // Flag set after the notice is shown, the same pairing as command 38 in
        // LobbyCommandRunnable.
        this.activity.destroyed = true;
    }
}
