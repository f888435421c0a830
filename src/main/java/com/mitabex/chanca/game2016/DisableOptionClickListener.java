/*
 * A click handler that sets the shared static ServerActivity.isActive flag to false, then checks
 * the second remember box and unchecks the first, so only one stays checked.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class DisableOptionClickListener implements View.OnClickListener {
    final ShowVoiceDialogRunnable owner;
    DisableOptionClickListener(ShowVoiceDialogRunnable owner){this.owner = owner;}

    @Override
    public void onClick(View view) {
        System.out.println("22222222222");
        ServerActivity.isActive = false;
        owner.owner.remember1Box.setChecked(false);
        owner.owner.remember2Box.setChecked(true);
    }
}
