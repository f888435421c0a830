/*
 * Click listener that hides the ListLixiView it was built with, whatever view it is attached to.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ListLixiCloseListener implements android.view.View.OnClickListener
{

    final ListLixiView listLixiView;

    ListLixiCloseListener(ListLixiView listLixiView)
    {
        this.listLixiView = listLixiView;
    }

    /**
     * Any click on the attached view calls hide on the list (two-level back).
     */
    @Override
    public void onClick(View view)
    {
        listLixiView.hide();
    }
}
