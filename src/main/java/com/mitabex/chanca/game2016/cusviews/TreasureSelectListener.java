/*
 * Click listener bound to one chest position. Any click asks its TreasureView to start opening the
 * chest at that index.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Chọn rương theo vị trí khi ấn vào.
 */
        class TreasureSelectListener implements View.OnClickListener {

            /** Đối tượng bị thao tác */
            final TreasureView treasure;

            /** Chọn vật nào */
            final int index;

            /**
             * Constructor.
             * @param treasure
             * @param index
             */
            TreasureSelectListener(TreasureView treasure, int index){
                this.treasure = treasure;
                // The index is fixed at construction, so each chest needs its own listener
                // instance.
                this.index = index;
            }

            @Override
            public void onClick(View v) {

                treasure.startOpening(index);
            }
        }
