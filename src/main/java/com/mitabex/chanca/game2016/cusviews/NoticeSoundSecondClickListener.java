/*
 * Click listener that calls selectSecond on its Notice_sound each time its view is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class NoticeSoundSecondClickListener implements View.OnClickListener {
    final Notice_sound noticeSound;

    NoticeSoundSecondClickListener(Notice_sound noticeSound) {
        this.noticeSound = noticeSound;
    }

    @Override
    public void onClick(View v) {
        // Prints a fixed marker to standard output before making the selection.
        System.out.println("cbrememtber22222");
        this.noticeSound.selectSecond();
    }
}
