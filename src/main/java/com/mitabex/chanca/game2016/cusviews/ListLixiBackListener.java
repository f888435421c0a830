/*
 * Back-button handler for ListLixiView: it hides the view, then calls the owner's
 * listener.onStart.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Ẩn ListLixiView và báo cho listener khi đóng.
 */
        class ListLixiBackListener implements View.OnClickListener {

            final ListLixiView owner;

            ListLixiBackListener(ListLixiView owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {
                // Hidden first, so the listener runs with the view already gone.
                this.owner.setVisibility(View.GONE);

                // callback
                this.owner.listener.onStart();
            }
        }
