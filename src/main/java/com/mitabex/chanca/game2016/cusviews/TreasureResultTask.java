package com.mitabex.chanca.game2016.cusviews;

import com.app.game.model.ChestReward;

 class TreasureResultTask implements Runnable {
    final ChestReward result;
    final TreasureView treasureView;

    TreasureResultTask(TreasureView treasureView, ChestReward result) {
        this.treasureView = treasureView;
        this.result = result;
    }

    /**
     * Order matters: the chests are reset first, then the turns left decide the start button.
     */
    @Override
    public void run() {
        this.treasureView.resetChests();
        this.treasureView.setStartButtonVisible(this.result.amount);
    }
}
