/*
 * Fills the rank screen's top list with a new RankAdapter over the given users. It darkens the
 * treasure button with a brightness filter of -30 and logs the list before and after setting the
 * adapter.
 */
package com.mitabex.chanca.game2016;

import android.util.Log;

import com.mitabex.chanca.adapter.RankAdapter;
import com.mitabex.chanca.util.ColorFilters;

import java.util.List;

class RankAdapterRunnable implements Runnable {
    final List topUsers;
    final RankActivity activity;

    RankAdapterRunnable(RankActivity rankActivity, List list) {
        this.activity = rankActivity;
        this.topUsers = list;
    }

    @Override
    public void run() {
        this.activity.btnTreasure.setColorFilter(ColorFilters.brightnessFilter(-30));
        Log.e("topUser", "" + this.topUsers);
        this.activity.listTop.setAdapter(new RankAdapter(this.activity, this.topUsers));
        Log.d("rank", this.topUsers + "");
    }
}
