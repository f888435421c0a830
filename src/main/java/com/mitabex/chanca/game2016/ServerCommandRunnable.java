package com.mitabex.chanca.game2016;

/**
 * Unlike the lobby version, no pending tasks are cancelled, and 35 is ignored.
 */
class ServerCommandRunnable implements Runnable
{
    final ServerActivity activity;
    final int val$command;
    final String val$params;
    
    ServerCommandRunnable(final ServerActivity activity, final int val$command, final String val$params) {
        super();
        this.activity = activity;
        this.val$command = val$command;
        this.val$params = val$params;
    }
    
    @Override
    public void run() {
        if (this.val$command == 34) {
            this.activity.showTopUpMessage(this.val$params);
        }
        // Command 35 needs no handling here
        else if (this.val$command != 35) {
            if (this.val$command == 37) {
                this.activity.showAlert(this.val$params);
            }
            else if (this.val$command == 38) {
                // Flag set after showing, so it marks an error already on screen.
                this.activity.showError(this.val$params);
                this.activity.suppressNotice = true;
            }
            else {
                // Unknown commands fall back to a plain notice with params.
                this.activity.showMessage(this.val$params);
            }
        }
    }
}
