/*
 * Recomputes the declaration text size from the activity's base size, converted by ScreenScaler
 * and scaled by the text's current line count.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.util.ScreenScaler;

class BoardTextResizeRunnable implements Runnable {
    final BoardActivity activity;

    BoardTextResizeRunnable(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void run() {
        float adjust = 1.0f;
        float newSize = ScreenScaler.pxToDpDensity(this.activity.baseTextSize, this.activity);
        // Fewer lines get a larger text size
        switch (this.activity.cuocXuongUText.getLineCount()) {
            case 1:
                adjust = 1.45f;
                break;
            case 2:
                adjust = 1.2f;
                break;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP. For example, a converted size of 10 becomes 14.5
        // on one line and 12 on two, and stays 10 for any other count.
        this.activity.cuocXuongUText.setTextSize(1, adjust * newSize);
    }
}
