/*
 * Click handler bound to one charge amount: each click asks the activity to send an SMS charge for
 * thousands, then hides its notice view.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BankItemClickListener implements View.OnClickListener
{
    final BankActivity activity;
    final int thousands;
    
    BankItemClickListener(final BankActivity activity, final int thousands) {
        super();
        this.activity = activity;
        this.thousands = thousands;
    }
    
    public void onClick(final View view) {
        this.activity.sendSmsCharge(this.thousands);
        this.activity.noticeView.hide();
    }
}
