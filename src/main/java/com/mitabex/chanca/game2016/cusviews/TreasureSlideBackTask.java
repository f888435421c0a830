package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Gọi resetChest() cho bốn view của TreasureView.
 */
        class TreasureSlideBackTask implements Runnable{

            /** Đối tượng bị thao tác */
            final TreasureView treasure;

            final View firstView;
            final View secondView;
            final View thirdView;
            final View fourthView;

            TreasureSlideBackTask(TreasureView treasure, View vw1, View vw2, View vw3, View vw4){
                this.treasure = treasure;

                firstView = vw1;
                secondView = vw2;
                thirdView = vw3;
                fourthView = vw4;
            }

            @Override
            public void run() {
                treasure.resetChest(firstView);
                treasure.resetChest(secondView);
                treasure.resetChest(thirdView);
                treasure.resetChest(fourthView);
            }
        }
