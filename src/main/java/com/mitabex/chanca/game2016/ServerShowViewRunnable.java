/*
 * Runnable that makes the activity's serverChoiceView visible when run, with no other effect.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class ServerShowViewRunnable implements Runnable
{
    final ServerActivity activity;
    
    ServerShowViewRunnable(final ServerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        this.activity.serverChoiceView.setVisibility(View.VISIBLE);
    }
}
