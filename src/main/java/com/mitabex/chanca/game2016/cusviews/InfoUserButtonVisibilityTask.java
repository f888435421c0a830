/*
 * Runnable that sets which one of InfoUserView's four friend-action buttons is shown, chosen by an
 * integer state given at construction.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class InfoUserButtonVisibilityTask implements Runnable {
    final InfoUserView infoUserView;
    final int state;

    InfoUserButtonVisibilityTask(InfoUserView infoUserView, int state) {
        this.infoUserView = infoUserView;
        this.state = state;
    }

    @Override
    public void run() {
        // All four buttons are hidden first, so at most one is visible after run, whatever the
        // earlier state was.
        this.infoUserView.acceptButton.setVisibility(View.GONE);
        this.infoUserView.makeFriendButton.setVisibility(View.GONE);
        this.infoUserView.deleteButton.setVisibility(View.GONE);
        this.infoUserView.waitingButton.setVisibility(View.GONE);
        // State 1 shows makeFriendButton, 2 shows deleteButton, 3 shows waitingButton and 4 shows
        // acceptButton. Any other value, such as 0 or 5, leaves all four hidden.
        if (this.state == 1) {
            this.infoUserView.makeFriendButton.setVisibility(View.VISIBLE);
        } else if (this.state == 2) {
            this.infoUserView.deleteButton.setVisibility(View.VISIBLE);
        } else if (this.state == 3) {
            this.infoUserView.waitingButton.setVisibility(View.VISIBLE);
        } else if (this.state == 4) {
            this.infoUserView.acceptButton.setVisibility(View.VISIBLE);
        }
    }
}
