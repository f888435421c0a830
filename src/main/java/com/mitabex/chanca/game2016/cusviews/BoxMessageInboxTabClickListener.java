/*
 * Click handler that switches BoxMessage to tab 1; the sent-tab handler uses tab 2.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class BoxMessageInboxTabClickListener implements View.OnClickListener {
    /**
     * The message box whose selectTab is called.
     */
    final BoxMessage boxMessage;

    BoxMessageInboxTabClickListener(BoxMessage boxMessage) {
        this.boxMessage = boxMessage;
    }

    /**
     * Always selects tab 1, whichever view it is attached to.
     */
    @Override
    public void onClick(View v) {
        this.boxMessage.selectTab(1);
    }
}
