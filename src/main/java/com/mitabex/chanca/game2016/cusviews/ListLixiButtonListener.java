package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Gọi toggleInfo() của ListLixiView khi ấn nút.
 */
        class ListLixiButtonListener implements View.OnClickListener {

            final ListLixiView owner;

            ListLixiButtonListener(ListLixiView owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {
                this.owner.toggleInfo();
            }
        }
