package com.mitabex.chanca.game2016;

class LobbyHideViewsRunnable implements Runnable {
    final LobbyActivity activity;

    LobbyHideViewsRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // Each box is checked on its own, so a null one does not stop the other being hidden.
            // 8 is GONE.
            if (this.activity.friendOnlineBox != null) {
                this.activity.friendOnlineBox.setVisibility(8);
            }
            if (this.activity.messageBox != null) {
                this.activity.messageBox.setVisibility(8);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
