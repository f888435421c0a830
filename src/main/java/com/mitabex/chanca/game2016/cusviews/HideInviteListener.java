/*
 * Closes the owning InviteView through its hide method whenever the bound view receives a click.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class HideInviteListener implements View.OnClickListener {
    final InviteView owner;

    HideInviteListener(InviteView inviteView) {
        owner = inviteView;
    }

    @Override
    public void onClick(View view) {
        owner.hide();
    }
}
