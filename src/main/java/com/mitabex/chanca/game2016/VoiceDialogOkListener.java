/*
 * Holds ShowVoiceDialogRunnable, whose own owner field holds noticeSound, and hides that dialog on
 * any click, whichever view fired it.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

/**
 * Closes the board's voice dialog, reached through the runnable that wired this button.
 */
class VoiceDialogOkListener implements View.OnClickListener {
    final ShowVoiceDialogRunnable owner;

    VoiceDialogOkListener(ShowVoiceDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.owner.noticeSound.hide();
    }
}
