/*
 * Closes the lobby's loadingDialog if one exists. A null dialog is skipped, and any exception from
 * dismiss is printed instead of being thrown.
 */
package com.mitabex.chanca.game2016;

class LobbyDismissRunnable implements Runnable {
    final LobbyActivity activity;

    LobbyDismissRunnable(LobbyActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            if (this.activity.loadingDialog != null) {
                this.activity.loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
