package com.mitabex.chanca.game2016.cusviews;

 /**
  * Wraps shuffleRewards as a Runnable so it can run later.
  */
 class TreasureRefreshTask2 implements Runnable {
    final TreasureView treasureView;

    TreasureRefreshTask2(TreasureView treasureView) {
        this.treasureView = treasureView;
    }

    @Override
    public void run() {
        this.treasureView.shuffleRewards();
    }
}
