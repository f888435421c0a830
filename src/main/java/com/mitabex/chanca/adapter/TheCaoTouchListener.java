package com.mitabex.chanca.adapter;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * One listener class is shared by several buttons. The ImageView it was built with identifies the
 * button, compared by reference.
 */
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
            // Only the release acts, but returning true still consumes ACTION_DOWN so the release
            // arrives. Each button passes its fixed code to setTelSelected, and the submit button
            // sends the card.
            case MotionEvent.ACTION_UP:
            	// handle based on which button this listener belongs to
            	if (view == adapter.vtButton) {
            		adapter.setTelSelected(2);
            	}
            	if (view == adapter.vinaButton) {
                	adapter.setTelSelected(1);
            	}
            	if (view == adapter.mobiButton) {
                	adapter.setTelSelected(0);
            	}
            	if (view == adapter.fptButton) {
            		adapter.setTelSelected(5);
            	}
            	if (view == adapter.vtcButton) {
              		adapter.setTelSelected(4);
            	}
            	if (view == adapter.submitButton) {
               		adapter.submitCard();
                }

            	break;
        } 
        return true;
	}

}
