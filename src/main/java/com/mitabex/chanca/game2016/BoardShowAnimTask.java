/*
 * Runnable that makes chiuButton visible and then starts chiuZoomAnim on it. Post it to the UI
 * thread, because Android only allows view changes there.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShowAnimTask implements Runnable {
    final BoardActivity activity;

    BoardShowAnimTask(BoardActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        activity.chiuButton.setVisibility(View.VISIBLE);
        activity.chiuButton.startAnimation(activity.chiuZoomAnim);
    }
}
