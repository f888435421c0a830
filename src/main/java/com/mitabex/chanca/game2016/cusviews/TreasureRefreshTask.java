package com.mitabex.chanca.game2016.cusviews;

/**
 * Gọi spreadChests() của TreasureView.
 */
        class TreasureRefreshTask implements Runnable{

            /** Đối tượng bị thao tác */
            final TreasureView owner;

            /**
             * Constructor.
             * @param source
             */
            TreasureRefreshTask(TreasureView source){
                owner = source;
            }

            @Override
            public void run() {

                owner.spreadChests();
            }
}
