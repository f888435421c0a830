/*
 * Runnable that sets an image view to a drawable resource and makes it visible. It also stores the
 * resource id as the view's tag, so getTag can return the image currently shown.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.ImageView;

class BoardTileImageUpdater implements Runnable {
    final BoardActivity activity;
    final ImageView view;
    final int resId;

    BoardTileImageUpdater(BoardActivity a, ImageView v, int id) {
        activity = a;
        view = v;
        resId = id;
    }

    @Override
    public void run() {
        view.setTag(resId);
        view.setImageResource(resId);
        view.setVisibility(View.VISIBLE);
    }
}
