/*
 * Delayed task posted by JackpotTouchListener. It hides the jackpot label and sets jackpotExpanded
 * to true, which that handler reads as "label hidden", so the next tap shows the label again.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class JackpotHideTask implements Runnable {
    final JackpotTouchListener owner;

    JackpotHideTask(JackpotTouchListener a) {
        owner = a;
    }

    @Override
    public void run() {
        owner.activity.jackpotView.setVisibility(View.GONE);
        owner.activity.jackpotExpanded = true;
    }
}
