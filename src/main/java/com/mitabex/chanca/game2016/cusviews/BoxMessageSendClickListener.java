/*
 * Send button handler for BoxMessage. The clicked view is ignored, and each click calls
 * sendContent once.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Click handler that forwards to BoxMessage.sendContent().
 */
class BoxMessageSendClickListener implements View.OnClickListener {
    final BoxMessage boxMessage;

    BoxMessageSendClickListener(BoxMessage boxMessage) {
        this.boxMessage = boxMessage;
    }

    @Override
    public void onClick(View view) {
        boxMessage.sendContent();
    }
}
