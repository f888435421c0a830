package com.mitabex.chanca.game2016;

import android.view.View;

class LobbyHideViewsRunnable implements Runnable {
    final LobbyActivity activity;

    LobbyHideViewsRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Each box is checked on its own, so a null one does not stop the other being hidden.
            if (this.activity.friendOnlineBox != null) {
                this.activity.friendOnlineBox.setVisibility(View.GONE);
            }
            if (this.activity.messageBox != null) {
                this.activity.messageBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
