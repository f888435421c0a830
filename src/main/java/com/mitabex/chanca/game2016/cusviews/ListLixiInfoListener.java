/*
 * Info-button handler for ListLixiView; every click calls toggleInfo.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Gọi toggleInfo() của ListLixiView khi ấn nút.
 */
        class ListLixiInfoListener implements View.OnClickListener {

            /**
             * The list view whose info panel is toggled.
             */
            final ListLixiView owner;

            ListLixiInfoListener(ListLixiView owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {
                this.owner.toggleInfo();
            }
        }
