/*
 * Turns a click on the friend control into a BaseEvent of type extensionResponse whose cmd is
 * r_show_friend, and hands it to the box's message presenter through forwardEvent.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class BoxMessageFriendClickListener implements View.OnClickListener {
    final BoxMessage boxMessage;

    BoxMessageFriendClickListener(BoxMessage boxMessage) {
        this.boxMessage = boxMessage;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("cmd", "r_show_friend");
        // The params key is present with a null value, which HashMap allows.
        params.put("params", null);
        BaseEvent event = new BaseEvent("extensionResponse", params);
        this.boxMessage.messagePresenter.forwardEvent(event);
    }
}
