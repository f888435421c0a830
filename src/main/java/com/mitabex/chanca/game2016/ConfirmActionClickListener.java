/*
 * Handles OK on the prompt built by ExitConfirmRunnable. It hides the notice view first, then
 * calls confirmExit on that runnable's activity.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ConfirmActionClickListener
    implements View.OnClickListener {

    final ExitConfirmRunnable parent;

    ConfirmActionClickListener(ExitConfirmRunnable task) {
        parent = task;
    }

    public void onClick(View v) {
        parent.activity.noticeView.hide();
        parent.activity.confirmExit();
    }
}
