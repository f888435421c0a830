/*
 * Touch listener for the rank screen's treasure button and the counterpart of
 * RankExperienceTouchListener. It darkens btnExperience, clears btnTreasure, and shows moneyRanks.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class RankTreasureTouchListener implements View.OnTouchListener {
    final RankActivity activity;

    RankTreasureTouchListener(RankActivity rankActivity) {
        this.activity = rankActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Runs on every touch event, not only down: the experience button is darkened and the
        // treasure button is cleared.
        this.activity.btnExperience.setColorFilter(ColorFilters.brightnessFilter(-30));
        this.activity.btnTreasure.setColorFilter(null);
        // The list shown here is moneyRanks, and it is shown again on every event of the gesture.
        this.activity.showRanks(this.activity.moneyRanks);
        Log.d("listMoney", String.valueOf(this.activity.experienceRanks) + "");
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
