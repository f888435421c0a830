/*
 * Touch handler for one server item image: a press darkens the captured imageView and cancel
 * clears it. A release clears it and passes this item's idServer to ServerActivity.showServerList.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.mitabex.chanca.util.ColorFilters;

class ServerImageTouchListener implements View.OnTouchListener
{
    final ServerActivity activity;
    /**
     * idServer is fixed at construction, so each image needs its own listener to select its own
     * server.
     */
    final int idServer;
    final ImageView imageView;
    
    /**
     * The constructor takes imageView before idServer, which is the reverse of the field
     * declarations.
     */
    ServerImageTouchListener(final ServerActivity activity, final ImageView imageView, final int idServer) {
        super();
        this.activity = activity;
        this.imageView = imageView;
        this.idServer = idServer;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.imageView.setColorFilter(null);
                break;
            // The tint is cleared before the item is selected.
            case MotionEvent.ACTION_UP:
                this.imageView.setColorFilter(null);
                ServerActivity.showServerList(this.activity, this.idServer);
                break;
            case MotionEvent.ACTION_DOWN:
                this.imageView.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
        }
        return true;
    }
}
