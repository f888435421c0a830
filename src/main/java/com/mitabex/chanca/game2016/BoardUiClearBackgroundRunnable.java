/*
 * Sets the render surface view's background to color 0, which is fully transparent, reaching the
 * activity through the board UI runnable it wraps.
 */
package com.mitabex.chanca.game2016;

class BoardUiClearBackgroundRunnable implements Runnable {
    final BoardUiRunnable boardUi;

    BoardUiClearBackgroundRunnable(BoardUiRunnable boardUiRunnable) {
        this.boardUi = boardUiRunnable;
    }

    @Override
    public void run() {
        this.boardUi.activity.mRenderSurfaceView.setBackgroundColor(0);
    }
}
