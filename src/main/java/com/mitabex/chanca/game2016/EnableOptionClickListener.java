/*
 * A click handler that sets ServerActivity.isActive to true, then checks the first remember box
 * and unchecks the second, the opposite of the disable option.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class EnableOptionClickListener implements View.OnClickListener {
    final ShowVoiceDialogRunnable owner;
    EnableOptionClickListener(ShowVoiceDialogRunnable owner){this.owner = owner;}

    @Override
    public void onClick(View view) {
        System.out.println("1111111111");
        ServerActivity.isActive = true;
        owner.owner.remember1Box.setChecked(true);
        owner.owner.remember2Box.setChecked(false);
    }
}
