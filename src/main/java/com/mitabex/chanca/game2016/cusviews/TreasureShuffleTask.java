/*
 * Each run calls shuffleRewards once on the held TreasureView; the task keeps no state of its own.
 */
package com.mitabex.chanca.game2016.cusviews;

 /**
  * Wraps shuffleRewards as a Runnable so it can run later.
  */
 class TreasureShuffleTask implements Runnable {
    final TreasureView treasureView;

    TreasureShuffleTask(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    @Override
    public void run() {
        this.treasureView.shuffleRewards();
    }
}
