/*
 * Clears touch areas and entity modifiers on the board activity's overlay layer, detaches it from
 * the scene, disposes it and nulls the field; it does nothing while either the overlay or the
 * scene is null.
 */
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

        if (activity.overlayLayer == null) {
            return;
        }

        if (activity.scene == null) {
            return;
        }

        activity.overlayLayer.clearTouchAreas();
        activity.overlayLayer.clearEntityModifiers();
        activity.overlayLayer.ga();
        activity.overlayLayer.G();
        activity.scene.detachChild(activity.overlayLayer);
        activity.overlayLayer.dispose();
        // With the field nulled, a second run stops at the first null check.
        activity.overlayLayer = null;
    }
}
