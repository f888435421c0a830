package com.mitabex.chanca.game2016.cusviews;

import app.core.data.model.ChestReward;

 class TreasureResultTask implements Runnable {
    final ChestReward result;
    final TreasureView treasureView;

    TreasureResultTask(TreasureView treasureView, ChestReward result) {
        this.treasureView = treasureView;
        this.result = result;
    }

    /**
     * Order matters: the chests are reset first, then the reward value is handed to the view.
     */
    @Override
    public void run() {
        this.treasureView.resetChests();
        TreasureView.access$1100(this.treasureView, this.result.value);
    }
}
