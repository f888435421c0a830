/*
 * Builds an extensionResponse-shaped BaseEvent carrying the r_cancel_friend command and the viewed
 * user's uid, and hands it to the presenter instead of sending anything itself.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

import com.smartfoxserver.v2.entities.data.ISFSObject;
import com.smartfoxserver.v2.entities.data.SFSObject;

import java.util.HashMap;
import java.util.Map;

import sfs2x.client.core.BaseEvent;

class CancelFriendListener implements View.OnClickListener {
    final InfoUserView owner;

    CancelFriendListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    @Override
    public void onClick(View view) {
        Map<String, Object> params = new HashMap<>();
        ISFSObject p = new SFSObject();
        // uid is taken from the view's userId at click time, so the event targets whichever user
        // is shown.
        p.putInt("uid", owner.userId);
        params.put("cmd", "r_cancel_friend");
        params.put("params", p);
        BaseEvent event = new BaseEvent("extensionResponse", params);
        owner.presenter.forwardEvent(event);
    }
}
