/*
 * Carries a message from construction to run(), which passes it to the rank activity's
 * showMessageDialog. The thread that runs it is the one the dialog call happens on.
 */
package com.mitabex.chanca.game2016;

class RankMessageDialogRunnable implements Runnable {
    final RankActivity activity;
    final String message;

    RankMessageDialogRunnable(RankActivity rankActivity, String message) {
        this.activity = rankActivity;
        this.message = message;
    }

    @Override
    public void run() {
        // Displays the given message through the activity's message dialog.
        this.activity.showMessageDialog(this.message);
    }
}
