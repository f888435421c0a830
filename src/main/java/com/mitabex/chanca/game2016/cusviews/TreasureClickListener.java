/*
 * Click handler that calls revealAllChests on the TreasureView it was built with, each time its
 * view is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class TreasureClickListener implements android.view.View.OnClickListener
{

    final TreasureView treasureView;

    TreasureClickListener(TreasureView treasureView)
    {
        this.treasureView = treasureView;
    }

    @Override
    public void onClick(View view)
    {
        treasureView.revealAllChests();
    }
}
