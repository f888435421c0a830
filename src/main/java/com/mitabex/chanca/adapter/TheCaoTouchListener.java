/*
 * Touch handler shared by the card screen's icons. On release it compares its own ImageView with
 * each icon field of the adapter, then selects the matching code or submits the card.
 */
package com.mitabex.chanca.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

class TheCaoTouchListener implements View.OnTouchListener {
	final NapQuanTheCaoAdapter adapter;
	final ImageView view;
	
	TheCaoTouchListener(NapQuanTheCaoAdapter adapter, ImageView view)
	{
		this.adapter = adapter;
		this.view = view;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            	// handle based on which button this listener belongs to
            	if (view == adapter.vtIcon) {
            		adapter.setTelSelected(2);
            	}
            	if (view == adapter.vinaIcon) {
                	adapter.setTelSelected(1);
            	}
            	if (view == adapter.mobiIcon) {
                	adapter.setTelSelected(0);
            	}
            	if (view == adapter.fptIcon) {
            		adapter.setTelSelected(5);
            	}
            	if (view == adapter.vtcIcon) {
              		adapter.setTelSelected(4);
            	}
            	if (view == adapter.submitIcon) {
               		adapter.submitCard();
                }

            	break;
        } 
        // Down, move and cancel are consumed without effect; only release acts.
        return true;
	}

}
