/*
 * Touch listener for the rank screen's experience button. It darkens btnTreasure, clears the tint
 * on btnExperience, fills the rank list from experienceRanks, and logs that list.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class RankExperienceTouchListener implements View.OnTouchListener
{
    final RankActivity activity;
    
    RankExperienceTouchListener(final RankActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * It never checks the action, so a single tap with down and up events calls showRanks at least
     * twice.
     */
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Runs for any touch action, not only release, so the list is shown again on each event.
        this.activity.btnTreasure.setColorFilter(ColorFilters.brightnessFilter(-30));
        this.activity.btnExperience.setColorFilter(null);
        this.activity.showRanks(this.activity.experienceRanks);
        Log.d("listExp", "" + String.valueOf(this.activity.experienceRanks));
        // Not consumed, so the view's own touch handling also runs.
        return false;
    }
}
