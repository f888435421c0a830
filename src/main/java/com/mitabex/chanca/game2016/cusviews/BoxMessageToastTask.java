/*
 * Shows a message as a long Toast using the box's context, and is wrapped as a Runnable so it can
 * be posted to the UI thread.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.widget.Toast;

class BoxMessageToastTask implements Runnable {
    final String message;
    final BoxMessage boxMessage;

    BoxMessageToastTask(BoxMessage boxMessage, String message) {
        this.boxMessage = boxMessage;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(this.boxMessage.context, this.message, Toast.LENGTH_LONG).show();
    }
}
