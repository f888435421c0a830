/*
 * Click handler that calls toggleInfo on its LixiView on every click.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class LixiInfoClickListener implements View.OnClickListener {
    final LixiView lixiView;

    LixiInfoClickListener(LixiView lixiView) {
        this.lixiView = lixiView;
    }

    @Override
    public void onClick(View view) {
        this.lixiView.toggleInfo();
    }

}
