/*
 * Claim handler for ListLixiView: each click hides the view and reports the selected item's id and
 * amount to its listener.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Ẩn ListLixiView và báo mục đang chọn (nếu có) cho listener.
 */
        class ListLixiClaimListener implements View.OnClickListener {

            final ListLixiView owner;

            ListLixiClaimListener(ListLixiView owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {
                this.owner.setVisibility(View.GONE);
                // With nothing selected the view still closes, but the listener is not called.
                if (this.owner.selectedItem != null) {
                    this.owner.listener.onComplete(
                            this.owner.selectedItem.id,
                            this.owner.selectedItem.amount);
                }
            }
        }
