/*
 * Sets the jackpot icon's selected state and the jackpotView text on BoardActivity from two values
 * fixed at construction. The selected flag chooses between showing the formatted value and
 * clearing the text.
 */
package com.mitabex.chanca.game2016;

import java.text.DecimalFormat;

class BoardJackpotRunnable implements Runnable
{
    final BoardActivity activity;
    final boolean selected;
    /**
     * Captured at construction, so a later jackpot amount needs a new instance.
     */
    final double value;
    
    BoardJackpotRunnable(final BoardActivity activity, final boolean selected, final double value) {
        super();
        this.activity = activity;
        this.selected = selected;
        this.value = value;
    }
    
    @Override
    public void run() {
        if (this.selected) {
            this.activity.jackpotIcon.setSelected(true);
            // Commas and no decimals, e.g. 1234567.0 shows as "1,234,567"; uses the default
            // locale's separator and rounds half-even.
            this.activity.jackpotView.setText(new DecimalFormat("#,###,###,###").format(this.value));
        }
        else {
            this.activity.jackpotIcon.setSelected(false);
            // Deselecting clears the text and ignores the value.
            this.activity.jackpotView.setText("");
        }
    }
}
