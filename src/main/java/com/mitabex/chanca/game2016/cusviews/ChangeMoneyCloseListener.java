/*
 * Close-button handler for ChangeMoneyView, calling its hide method on any click, whatever view
 * was clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * A click hides the money view. The view is only hidden, not released.
 */
class ChangeMoneyCloseListener implements View.OnClickListener {
    /**
     * Final, so one listener always targets the same view.
     */
    final ChangeMoneyView moneyView;

    ChangeMoneyCloseListener(final ChangeMoneyView moneyView) {
        this.moneyView = moneyView;
    }
    @Override
    public void onClick(View v) {
            moneyView.hide();
        }

}
