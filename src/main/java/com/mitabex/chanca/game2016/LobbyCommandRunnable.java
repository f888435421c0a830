/*
 * Dispatches one server command code and its params string in the lobby. Pending tasks are
 * cancelled first. The code then picks which activity method shows params, or which room is
 * joined.
 */
package com.mitabex.chanca.game2016;

class LobbyCommandRunnable implements Runnable
{
    final LobbyActivity activity;
    final int command;
    final String params;
    
    LobbyCommandRunnable(final LobbyActivity activity, final int command, final String params) {
        super();
        this.activity = activity;
        this.command = command;
        this.params = params;
    }
    
    @Override
    public void run() {
        // Runs before every branch, the default included.
        this.activity.cancelPendingTasks();
        switch (this.command) {
            case 37: {
                this.activity.showAutoTourNotice(this.params);
                return;
            }
            case 38: {
                this.activity.showNotice(this.params);
                // After the notice for command 38, the activity is marked destroyed, as
                // LobbyTextRunnable also does.
                this.activity.destroyed = true;
                return;
            }
            case 35: {
                // roomId is set to 1 before joinRoom(1), so the field already matches the room
                // when joining starts.
                this.activity.roomId = 1;
                this.activity.joinRoom(1);
                return;
            }
            case 34: {
                this.activity.showMoneyMessage(this.params);
                return;
            }
            case 44: {
                this.activity.showPasswordDialog(this.params);
                return;
            }
            // Any other command, including unknown ones, shows params as a notice.
            default: {
                this.activity.showNoticeMessage(this.params);
            }
        }
    }
}
