/*
 * Runnable that re-sorts the children of the activity's scene when run, so their draw order is
 * recomputed.
 */
package com.mitabex.chanca.game2016;

class BoardUpdateRunnable implements Runnable
{
    final BoardActivity activity;
    
    BoardUpdateRunnable(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.scene.sortChildren();
    }
}
