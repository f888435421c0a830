/*
 * Runnable that shows bocUChiuButton and uButton and plays zoomInAnim on uButton only. Post it to
 * the UI thread, because it changes views.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShowButtonsTask implements Runnable {
    final BoardActivity activity;

    BoardShowButtonsTask(BoardActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.bocUChiuButton.setVisibility(View.VISIBLE);
        activity.uButton.setVisibility(View.VISIBLE);
        activity.uButton.startAnimation(activity.zoomInAnim);
    }
}
