/*
 * Touch handler for the adapter's second purchase button. It dims the button while pressed and
 * restores it on release or cancel. On release it starts a purchase of the second item's sku
 * through BankActivity.
 */
package com.mitabex.chanca.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.game2016.BankActivity;

class IapSecondTouchListener implements View.OnTouchListener {
	final BankActivity activity;
	final NapQuanIAPAdapter adapter;
	
	IapSecondTouchListener(NapQuanIAPAdapter adapter, BankActivity activity)
	{
		this.adapter = adapter;
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                adapter.secondButton.setAlpha(1f);
                break;
            case MotionEvent.ACTION_DOWN:
            	adapter.secondButton.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            	adapter.secondButton.setAlpha(1f);
                // Fires on any ACTION_UP, even when the finger slid off the button.
                activity.startIapPurchase(adapter.secondItem.sku);
                break;
        } 
        // Consuming every event means the view's own click handling never runs.
        return true;
	}

}
