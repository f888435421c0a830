/*
 * Runnable wrapper that lets gatherChests be scheduled later; each run gathers once.
 */
package com.mitabex.chanca.game2016.cusviews;

/**
 * Gọi gatherChests() của TreasureView.
 */
        class TreasureGatherTask implements Runnable{

            /** Đối tượng bị thao tác */
            final TreasureView owner;

            /**
             * Constructor.
             * @param source
             */
            TreasureGatherTask(TreasureView source){
                // Only the view is kept, so run acts on its state at run time, not at
                // construction.
                owner = source;
            }

            @Override
            public void run() {

                owner.gatherChests();
            }
}
