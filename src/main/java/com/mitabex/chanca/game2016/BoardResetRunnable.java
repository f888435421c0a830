package com.mitabex.chanca.game2016;

/**
 * Tears down the overlay and detaches it from the scene.
 */
class BoardResetRunnable implements Runnable {

    final BoardActivity activity;

    BoardResetRunnable(BoardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // This returns early when either reference is null, so running it again after teardown
        // does nothing.
        if (activity.overlay == null) {
            return;
        }

        if (activity.scene == null) {
            return;
        }

        // The overlay is stopped and stripped before it leaves the scene. It is disposed only
        // after removal.
        activity.overlay.stop();
        activity.overlay.clearListeners();
        activity.overlay.clearChildren();
        activity.overlay.resetState();
        activity.scene.remove(activity.overlay);
        activity.overlay.dispose();
        // Clearing the field makes any later run return at the first check.
        activity.overlay = null;
    }
}
