/*
 * Tears down the activity's bet layer, doing nothing if the layer or the scene is missing.
 */
package com.mitabex.chanca.game2016;

class ClearBoardRunnable implements Runnable {
    final BoardActivity owner;

    ClearBoardRunnable(BoardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.betLayer == null) return;

        if (owner.scene == null) return;

        // Touch areas and modifiers are cleared before the layer is detached and disposed.
        owner.betLayer.clearTouchAreas();
        owner.betLayer.clearEntityModifiers();
        owner.betLayer.ga();
        owner.betLayer.G();


        owner.scene.detachChild(owner.betLayer);
        owner.betLayer.dispose();

        // Nulling the field makes any later run return at the first check.
        owner.betLayer = null;
    }
}
