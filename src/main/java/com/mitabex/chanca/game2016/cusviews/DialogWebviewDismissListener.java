/*
 * Dismiss handler for DialogWebview: any click calls hide, and the clicked view is not inspected.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Same body as the close listener: both route a click to hide().
 */
class DialogWebviewDismissListener implements View.OnClickListener {
    final DialogWebview dialogWebview;

    DialogWebviewDismissListener(DialogWebview dialogWebview) {
        this.dialogWebview = dialogWebview;
    }

    @Override
    public void onClick(View v) {
        this.dialogWebview.hide();
    }
}
