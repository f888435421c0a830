/*
 * Click listener that hides the Notice_sound it was built with when its view is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class NoticeSoundCloseListener implements View.OnClickListener {
    final Notice_sound noticeSound;

    NoticeSoundCloseListener(Notice_sound noticeSound) {
        this.noticeSound = noticeSound;
    }

    @Override
    public void onClick(View v) {
        this.noticeSound.hide();
    }
}
