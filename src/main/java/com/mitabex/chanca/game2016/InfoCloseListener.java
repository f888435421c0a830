/*
 * Hides the info-user view, reaching it through the owning runnable's activity.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class InfoCloseListener implements View.OnClickListener {
    final ShowInfoUserRunnable owner;

    InfoCloseListener(ShowInfoUserRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.activity.infoUserView.hide();
    }
}
