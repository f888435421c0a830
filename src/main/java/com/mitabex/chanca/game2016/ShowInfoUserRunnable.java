/*
 * Shows the user-info overlay for a shop item, creating the view on first use.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import app.game.core.model.ShopItem;

import com.mitabex.chanca.game2016.cusviews.InfoUserView;

class ShowInfoUserRunnable implements Runnable {
    final BoardActivity activity;
    final ShopItem info;

    ShowInfoUserRunnable(BoardActivity activity, ShopItem info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // The view is built, added at full size and wired to its close listener only once; later
        // runs reuse it.
        if (activity.infoUserView == null) {
            activity.infoUserView = new InfoUserView(activity);
            activity.rootLayout.addView(activity.infoUserView, activity.newFullSizeParams());
            activity.infoUserView.cancelButton.setOnClickListener(new InfoCloseListener(this));
        }
        // Each run brings the view to the front, binds it to the new info and makes it visible, so
        // a hidden view reappears with fresh data.
        activity.infoUserView.bringToFront();
        activity.infoUserView.bindAndRefresh(info);
        activity.infoUserView.setVisibility(View.VISIBLE);
    }
}
