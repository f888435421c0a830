/*
 * Touch handler for the adapter's first purchase button. It dims the button while pressed and
 * restores it on release or cancel. On release it starts a purchase of the first item's sku
 * through BankActivity.
 */
package com.mitabex.chanca.adapter;

import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.game2016.BankActivity;

class IapFirstTouchListener implements View.OnTouchListener {
	final BankActivity activity;
	final NapQuanIAPAdapter adapter;
	
	IapFirstTouchListener(NapQuanIAPAdapter adapter, BankActivity activity)
	{
		this.adapter = adapter;
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                adapter.firstButton.setAlpha(1f);
                break;
            case MotionEvent.ACTION_DOWN:
            	adapter.firstButton.setAlpha(0.5f);
                break;
            case MotionEvent.ACTION_UP:
            	adapter.firstButton.setAlpha(1f);
            	
                // Fires on any ACTION_UP, even when the finger slid off the button.
                activity.startIapPurchase(adapter.firstItem.sku);
                break;
        } 
        // Consuming every event means the view's own click handling never runs.
        return true;
	}

}
