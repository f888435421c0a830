/*
 * Makes board invite icons visible according to count, and touches views, so it must run on the UI
 * thread. It only ever sets icons to VISIBLE, so an icon that is already shown stays shown.
 * HideInviteIconsTask is what sets all three to GONE.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShowInviteIconsRunnable implements Runnable {
    final BoardActivity activity;
    final int count;

    BoardShowInviteIconsRunnable(BoardActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override // java.lang.Runnable
    public void run() {
        // A count of 1 shows all three invite icons, 2 shows the first two, and 3 only the first.
        // Any other count changes nothing.
        int i = this.count;
        if (i == 1) {
            this.activity.inviteLeftIcon.setVisibility(View.VISIBLE);
            this.activity.inviteRightIcon.setVisibility(View.VISIBLE);
            this.activity.inviteTopIcon.setVisibility(View.VISIBLE);
        } else if (i == 2) {
            this.activity.inviteLeftIcon.setVisibility(View.VISIBLE);
            this.activity.inviteRightIcon.setVisibility(View.VISIBLE);
        } else {
            if (this.count != 3) {
                return;
            }
            this.activity.inviteLeftIcon.setVisibility(View.VISIBLE);
        }
    }
}
