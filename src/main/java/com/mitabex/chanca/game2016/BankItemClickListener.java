package com.mitabex.chanca.game2016;

import android.view.View;

class BankItemClickListener implements View.OnClickListener
{
    final BankActivity activity;
    final int val$index;
    
    BankItemClickListener(final BankActivity activity, final int val$index) {
        super();
        this.activity = activity;
        this.val$index = val$index;
    }
    
    public void onClick(final View view) {
        // The charge is sent before the notice hides; the index is fixed per listener instance.
        this.activity.sendSmsCharge(this.val$index);
        this.activity.noticeView.hide();
    }
}
