/*
 * Runnable that shows its message as a long Toast, using the context of the InfoUserView it holds.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.widget.Toast;

class InfoUserToastTask implements Runnable {
    final InfoUserView infoUserView;
    final String message;

    InfoUserToastTask(InfoUserView infoUserView, String message) {
        this.infoUserView = infoUserView;
        this.message = message;
    }

    /**
     * The context comes from getContext on the view each time the task runs.
     */
    @Override
    public void run() {
        // Post this task to the UI thread.
        Toast.makeText(this.infoUserView.getContext(), this.message, Toast.LENGTH_LONG).show();
    }
}
