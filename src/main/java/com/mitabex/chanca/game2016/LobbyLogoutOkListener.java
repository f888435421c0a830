/*
 * Click handler that LobbyLogoutNoticeRunnable attaches to the notice's OK button; it reaches the
 * lobby activity through that runnable.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyLogoutOkListener implements View.OnClickListener
{
    /**
     * Reaches the lobby activity through the runnable that showed the notice.
     */
    final LobbyLogoutNoticeRunnable task;
    
    LobbyLogoutOkListener(final LobbyLogoutNoticeRunnable task) {
        super();
        this.task = task;
    }
    
    /**
     * Every click does the same thing. The clicked view is ignored.
     */
    public void onClick(final View view) {
        // Hides the notice before logging out.
        this.task.activity.noticeView.hide();
        this.task.activity.logout();
    }
}
