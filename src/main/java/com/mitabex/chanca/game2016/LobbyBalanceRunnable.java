package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

class LobbyBalanceRunnable implements Runnable
{
    final LobbyActivity activity;
    final c.a.a.b.B val$info;
    
    LobbyBalanceRunnable(final LobbyActivity activity, final c.a.a.b.B val$info) {
        super();
        this.activity = activity;
        this.val$info = val$info;
    }
    
    @Override
    public void run() {
        final NumberFormat instance = NumberFormat.getNumberInstance(Locale.GERMAN);
        // Only three values go to the lobby; the bank runnables pass two more from the same info.
        this.activity.updateUserInfo(this.activity.username, this.val$info.h(), this.val$info.g());
    }
}
