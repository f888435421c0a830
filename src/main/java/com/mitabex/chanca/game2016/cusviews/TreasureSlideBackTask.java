/*
 * Runnable that resets four chest views on one TreasureView in a single pass, in the order they
 * were given to the constructor.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Gọi resetChest() cho bốn view của TreasureView.
 */
        class TreasureSlideBackTask implements Runnable{

            /** Đối tượng bị thao tác */
            final TreasureView treasure;

            /**
             * The four views are fixed at construction and passed to resetChest exactly as
             * received.
             */
            final View firstView;
            final View secondView;
            final View thirdView;
            final View fourthView;

            TreasureSlideBackTask(TreasureView treasure, View firstView, View secondView, View thirdView, View fourthView){
                this.treasure = treasure;

                this.firstView = firstView;
                this.secondView = secondView;
                this.thirdView = thirdView;
                this.fourthView = fourthView;
            }

            @Override
            public void run() {
                treasure.resetChest(firstView);
                treasure.resetChest(secondView);
                treasure.resetChest(thirdView);
                treasure.resetChest(fourthView);
            }
        }
