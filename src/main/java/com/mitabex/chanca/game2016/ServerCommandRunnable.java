/*
 * Routes one server command code and its params string to a ServerActivity display method when
 * run. Command 35 does nothing, and unknown codes fall through to showMessage.
 */
package com.mitabex.chanca.game2016;

class ServerCommandRunnable implements Runnable
{
    final ServerActivity activity;
    final int command;
    final String params;
    
    ServerCommandRunnable(final ServerActivity activity, final int command, final String params) {
        super();
        this.activity = activity;
        this.command = command;
        this.params = params;
    }
    
    @Override
    public void run() {
        if (this.command == 34) {
            this.activity.showTopUpMessage(this.params);
        }
        // Command 35 needs no handling here
        else if (this.command != 35) {
            if (this.command == 37) {
                this.activity.showAlert(this.params);
            }
            else if (this.command == 38) {
                this.activity.showError(this.params);
                // Only command 38 sets suppressNotice, and only after showError has run.
                this.activity.suppressNotice = true;
            }
            else {
                this.activity.showMessage(this.params);
            }
        }
    }
}
