/*
 * Tears down the board activity's scene by clearing its touch areas and entity modifiers and
 * disposing it, then nulls the field so a later run returns early, and requests garbage
 * collection.
 */
package com.mitabex.chanca.game2016;

class BoardCleanupRunnable implements Runnable {
    final BoardActivity board;

    BoardCleanupRunnable(BoardActivity activity) {
        this.board = activity;
    }

    @Override
    public void run() {
        if(board.scene == null)
            return;
        board.scene.clearTouchAreas();
        board.scene.clearEntityModifiers();
        board.scene.ga();
        board.scene.G();
        board.scene.dispose();
        board.scene = null;
        System.gc();
    }
}
