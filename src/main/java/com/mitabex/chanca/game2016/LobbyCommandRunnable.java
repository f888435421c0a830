package com.mitabex.chanca.game2016;

class LobbyCommandRunnable implements Runnable
{
    final LobbyActivity activity;
    final int val$command;
    final String val$params;
    
    LobbyCommandRunnable(final LobbyActivity activity, final int val$command, final String val$params) {
        super();
        this.activity = activity;
        this.val$command = val$command;
        this.val$params = val$params;
    }
    
    @Override
    public void run() {
        // Pending tasks are cancelled for every command, before any branch.
        this.activity.cancelPendingTasks();
        switch (this.val$command) {
            case 37: {
                this.activity.showAlert(this.val$params);
                return;
            }
            case 38: {
                this.activity.showNotice(this.val$params);
                // Marked destroyed after the notice, as in LobbyTextRunnable.
                this.activity.destroyed = true;
                return;
            }
            case 35: {
                // Ignores params and always joins room 1; roomId is set first so later room keys
                // use it.
                this.activity.roomId = 1;
                this.activity.joinRoom(1);
                return;
            }
            case 34: {
                this.activity.showMoneyMessage(this.val$params);
                return;
            }
            case 44: {
                this.activity.showPasswordDialog(this.val$params);
                return;
            }
            // Any other command, including unknown ones, shows params as toast text.
            default: {
                this.activity.showToastText(this.val$params);
            }
        }
    }
}
