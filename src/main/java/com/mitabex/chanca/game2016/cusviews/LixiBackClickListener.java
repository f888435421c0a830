/*
 * Click handler that calls goBack on the LixiView it was created with.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class LixiBackClickListener implements View.OnClickListener {
    final LixiView lixiView;

    LixiBackClickListener(LixiView lixiView) {
        this.lixiView = lixiView;
    }

    @Override
    public void onClick(View view) {
        this.lixiView.goBack();
    }

}
