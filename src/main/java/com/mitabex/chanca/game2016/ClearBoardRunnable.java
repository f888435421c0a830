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
        if (owner.board == null) return;

        if (owner.scene == null) return;

        owner.board.s();
        owner.board.H();
        owner.board.ga();
        owner.board.G();


        owner.scene.b(owner.board);
        owner.board.E();

        // Nulled last so that a repeated run stops at the first check.
        owner.board = null;
    }
}
