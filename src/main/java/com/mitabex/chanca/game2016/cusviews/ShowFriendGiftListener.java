/*
 * Forwards a locally built extensionResponse event with the r_show_friend command to the gift
 * presenter, so the presenter handles it like a server message.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class ShowFriendGiftListener implements View.OnClickListener {
    final BoxGift gift;

    ShowFriendGiftListener(BoxGift boxGift) {
        gift = boxGift;
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "r_show_friend");
        // The params entry is present but null, unlike r_cancel_friend, which carries a uid.
        params.put("params", null);
        BaseEvent event = new BaseEvent("extensionResponse", params);
        gift.giftPresenter.forwardEvent(event);
    }
}
