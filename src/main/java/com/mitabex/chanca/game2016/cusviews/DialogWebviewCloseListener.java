/*
 * Click listener that hides the DialogWebview it was built with when the view it is attached to is
 * clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class DialogWebviewCloseListener implements View.OnClickListener {
    final DialogWebview dialogWebview;

    DialogWebviewCloseListener(DialogWebview dialogWebview) {
        this.dialogWebview = dialogWebview;
    }

    @Override
    public void onClick(View v) {
        this.dialogWebview.hide();
    }
}
