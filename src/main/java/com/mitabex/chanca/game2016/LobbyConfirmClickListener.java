package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyConfirmClickListener implements View.OnClickListener
{
    /**
     * Reaches the lobby activity through the runnable that showed the notice.
     */
    final LobbyLoadRunnable __owner;
    
    LobbyConfirmClickListener(final LobbyLoadRunnable __owner) {
        super();
        this.__owner = __owner;
    }
    
    public void onClick(final View view) {
        // Hides the notice before logging out.
        this.__owner.activity.noticeView.hide();
        this.__owner.activity.logout();
    }
}
