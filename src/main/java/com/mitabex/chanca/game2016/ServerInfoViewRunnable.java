/*
 * Shows the user info panel on the server screen. The first run builds an InfoUserView, adds it to
 * the root layout with match-parent params and wires its buttons to listeners that receive this
 * runnable. Later runs skip that setup and only bring the panel to the front and bind the shop
 * item to it. It changes views, so it must run on the UI thread.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

import com.mitabex.chanca.game2016.cusviews.InfoUserView;

import com.app.game.model.PromotionInfo;
import app.game.core.model.ShopItem;
import game.client.data.model.UserProfile;

class ServerInfoViewRunnable implements Runnable
{

    final ServerActivity server;
    final ShopItem extra;
    final UserProfile userInfo;

    ServerInfoViewRunnable(ServerActivity serverActivity, UserProfile userprofile, ShopItem shopitem)
    {
        server = serverActivity;
        userInfo = userprofile;
        extra = shopitem;
    }

    @Override
    public void run()
    {
        // The activity's infoUserView field is the shared state: once it is set, the setup block
        // is skipped on every later run.
        if(server.infoUserView == null)
        {
            server.infoUserView = new InfoUserView(server);
            // The visibility is copied from ivNapQuan only at creation, so later changes to
            // ivNapQuan do not reach an existing panel.
            server.infoUserView.ketSatButton.setVisibility(server.ivNapQuan.getVisibility());
            server.rootLayout.addView(server.infoUserView, server.createMatchParams());
            if(userInfo != null && userInfo.promotion != null)
            {
                PromotionInfo promotioninfo = userInfo.promotion;
                // getPassButton is shown only for status 1, noPass 0 and payments enabled.
                // Otherwise it keeps its layout visibility and has no listener.
                if(promotioninfo.status == 1 && promotioninfo.noPass == 0 && server.paymentEnabled)
                {
                    server.infoUserView.getPassButton.setVisibility(View.VISIBLE);
                    server.infoUserView.getPassButton.setOnClickListener(new ServerInfoRefreshClickListener(this));
                }
            }
            server.infoUserView.ketSatButton.setOnClickListener(new ServerInfoSafeboxClickListener(this));
            server.infoUserView.cancelButton.setOnClickListener(new ServerInfoAvatarClickListener(this));
            server.infoUserView.logoutFbButton.setOnClickListener(new ServerInfoRelayClickListener(this));
        }
        server.infoUserView.bringToFront();
        // Binding happens on every run, so each call shows the shop item passed to this runnable.
        server.infoUserView.bindUserInfo(extra);
    }
}
