/*
 * Watches global layout changes of the bank screen's main layout and compares the window's visible
 * display frame with the root view height. It resumes the web view when the frame is shorter and
 * pauses it otherwise.
 */
package com.mitabex.chanca.game2016;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class BankLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final BankActivity activity;

    BankLayoutListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public void onGlobalLayout() {
        this.activity.bgMainLayout.getRootView().getHeight();
        this.activity.bgMainLayout.getHeight();
        this.activity.getWindow().findViewById(android.R.id.content).getHeight();
        Rect r = new Rect();
        this.activity.bgMainLayout.getWindowVisibleDisplayFrame(r);
        // A visible frame shorter than the root view means the keyboard is shown
        if (r.height() - this.activity.bgMainLayout.getRootView().getHeight() < 0) {
            this.activity.resumeWebview();
        } else {
            this.activity.pauseWebview();
        }
    }
}
