/*
 * Click handler whose only effect is to hide the activity's notice view; the clicked view itself
 * is ignored.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankSpinnerClickListener implements View.OnClickListener
{
    final BankActivity activity;
    
    BankSpinnerClickListener(final BankActivity activity) {
        super();
        this.activity = activity;
    }
    
    public void onClick(final View view) {
        this.activity.noticeView.hide();
    }
}
