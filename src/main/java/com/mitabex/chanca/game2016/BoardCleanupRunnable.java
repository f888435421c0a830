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
        board.scene.stop();
        board.scene.release();
        board.scene.recycle();
        board.scene.clear();
        board.scene.destroy();
        board.scene = null;
        System.gc();
    }
}
