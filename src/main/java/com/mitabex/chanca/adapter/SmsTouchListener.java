/*
 * Touch handler for the SMS adapter's button: it dims the button while pressed and restores it on
 * release or cancel. On release it charges through BankActivity using the adapter's amount in
 * thousands.
 */
package com.mitabex.chanca.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.game2016.BankActivity;

class SmsTouchListener implements View.OnTouchListener {
	final NapQuanSMSAdapter adapter;
	final BankActivity activity;
	
	SmsTouchListener(NapQuanSMSAdapter adapter, BankActivity activity)
	{
		this.adapter = adapter;
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                adapter.button.setAlpha(1f);
                break;
            case MotionEvent.ACTION_DOWN:
            	adapter.button.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            	adapter.button.setAlpha(1f);
            	
                // The cast applies to amount before the division, so integer division truncates:
                // 20000 gives 20 and 15500 gives 15.
                activity.chargeByOperator((int)adapter.amount / 1000);
                break;
        } 
        return true;
	}

}
