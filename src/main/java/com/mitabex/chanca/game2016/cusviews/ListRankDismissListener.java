/*
 * Closes the rank list by calling hide on its view whenever the attached control is clicked.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class ListRankDismissListener implements View.OnClickListener {
    final ListRankView listRankView;

    ListRankDismissListener(ListRankView listRankView) {
        this.listRankView = listRankView;
    }

    @Override
    public void onClick(View v) {
        this.listRankView.hide();
    }

}
