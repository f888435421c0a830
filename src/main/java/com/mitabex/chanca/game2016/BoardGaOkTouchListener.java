/*
 * Touch handler for the OK button of the activity's gaSettingsView, which is fetched through
 * getBtnOk on each event. Apart from tinting, its only effect is a call to sendSelectedIds on
 * release.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

/**
 * On press the OK button is darkened. On release the filter is cleared and the gà settings are
 * sent.
 */
class BoardGaOkTouchListener implements View.OnTouchListener {
    BoardGaOkTouchListener(BoardActivity boardactivity) {
        boardActivity = boardactivity;
    }

    public boolean onTouch(View view, MotionEvent event) {

        switch (event.getAction()) {
            // A cancelled gesture clears the tint without sending anything.
            case MotionEvent.ACTION_CANCEL:
                boardActivity.gaSettingsView.getBtnOk().setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                boardActivity.gaSettingsView.getBtnOk().setColorFilter(ColorFilters.brightnessFilter(-30));
                break;

            case MotionEvent.ACTION_UP:
            	boardActivity.gaSettingsView.getBtnOk().setColorFilter(null);
                boardActivity.sendSelectedIds();
                break;
        }
        // Returning true consumes ACTION_DOWN, so that ACTION_UP is still delivered.
        return true;
    }

    /**
     * The owner that supplies gaSettingsView and sendSelectedIds; assigned once in the
     * constructor.
     */
    private final BoardActivity boardActivity;
}
