package com.mitabex.chanca.game2016;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

/**
 * Runs on every global layout pass of the server screen.
 */
class ServerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ServerActivity activity;

    ServerLayoutListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.rootLayout.getRootView().getHeight();
        this.activity.rootLayout.getHeight();
        this.activity.getWindow().findViewById(android.R.id.content).getHeight();
        Rect r = new Rect();
        this.activity.rootLayout.getWindowVisibleDisplayFrame(r);
        // A visible frame shorter than the root view means the soft keyboard is covering part of the window.
        if (r.height() - this.activity.rootLayout.getRootView().getHeight() < 0) {
            // Each pass hides exactly one dialog: the bet dialog while the frame is shorter,
            // otherwise the web dialog.
            this.activity.resumeWebDialog();
        } else {
            this.activity.pauseWebDialog();
        }
    }
}
