package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

class ServerZoneItemClickListener implements AdapterView.OnItemClickListener
{
    final ServerActivity activity;
    final int val$index;
    
    ServerZoneItemClickListener(final ServerActivity activity, final int val$index) {
        super();
        this.activity = activity;
        this.val$index = val$index;
    }
    
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int n, final long n2) {
        // Sends the index captured at construction plus the clicked row position n, which starts
        // at 0.
        ServerActivity.requestEnterServer(this.activity, this.val$index, n);
    }
}
