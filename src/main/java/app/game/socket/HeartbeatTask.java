package app.game.socket;

/**
 * Runs the owner's retry step while not logged in and the retry count is at most 30
 */
class HeartbeatTask implements Runnable {
    final GameClient owner;

    HeartbeatTask(GameClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The counter is bumped before scheduling; starting from 0, this allows 31 retry steps.
        if (!owner.loggedIn && owner.retryCount <= owner.maxRetries) {
            owner.retryCount++;
            owner.reconnect();
        }
    }
}
