package com.mitabex.chanca.game2016;

/**
 * Tears down the current board, once.
 */
class ClearBoardRunnable implements Runnable {
    final BoardActivity owner;

    ClearBoardRunnable(BoardActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Does nothing unless both board and scene exist.
        if (owner.betLayer == null) return;

        if (owner.scene == null) return;

        owner.betLayer.s();
        owner.betLayer.H();
        owner.betLayer.ga();
        owner.betLayer.G();


        owner.scene.b(owner.betLayer);
        owner.betLayer.E();

        // Nulled last so that a repeated run stops at the first check.
        owner.betLayer = null;
    }
}
