/*
 * Cancel handler for a Notice_sound dialog: the clicked view is ignored and hide is called.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Same as the close listener: any click hides Notice_sound.
 */
class NoticeSoundCancelListener implements View.OnClickListener {
    /**
     * Final, so each listener targets one dialog.
     */
    final Notice_sound noticeSound;

    NoticeSoundCancelListener(Notice_sound noticeSound) {
        this.noticeSound = noticeSound;
    }

    @Override
    public void onClick(View v) {
        this.noticeSound.hide();
    }
}
