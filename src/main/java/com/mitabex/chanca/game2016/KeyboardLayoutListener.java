/*
 * Watches every global layout pass of the lobby and compares the visible window height with the
 * root view height to decide whether to resume or pause the web dialog.
 */
package com.mitabex.chanca.game2016;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LobbyActivity activity;

    KeyboardLayoutListener(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        int screenHeight = activity.mainBackground.getRootView().getHeight();
        int mainViewHeight = activity.mainBackground.getHeight();
        int contentHeight = activity.getWindow().findViewById(android.R.id.content).getHeight();
        Rect visibleFrame = new Rect();
        activity.mainBackground.getWindowVisibleDisplayFrame(visibleFrame);
        int visibleHeight = visibleFrame.height();
        int rootHeight = activity.mainBackground.getRootView().getHeight();
        // For example, with a root height of 1920 and a visible height of 1200, the delta is -720,
        // which takes the resume branch.
        int deltaHeight = visibleHeight - rootHeight;
        // A visible frame smaller than the root view means the soft keyboard is showing
        if (deltaHeight < 0) {
            // Layout passes can repeat, so resumeWebDialog or pauseWebDialog may be called many
            // times in a row.
            activity.resumeWebDialog();
        } else {
            activity.pauseWebDialog();
        }
    }
}
