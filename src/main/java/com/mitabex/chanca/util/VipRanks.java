/*
 * Maps VIP levels to Vietnamese display labels and looks up a login entry in the current user's
 * profile. findItemByName reaches that profile through the MyApp application object, so the
 * context's application must be a MyApp.
 */
package com.mitabex.chanca.util;

import android.content.Context;

import app.game.core.model.LoginInfo;
import game.client.data.model.UserProfile;

import com.mitabex.chanca.game2016.MyApp;

import java.util.List;

public class VipRanks {

    /**
     * Only vip modulo 8 matters: 9 gives the same label as 1, while 0, 6, 7 and every negative
     * value fall to the default label.
     */
    public static String vipRankName(int vip) {
        int vipCode = vip % 8;
        switch (vipCode) {
            case 1:
                return "VIP Bạch Kim";
            case 2:
                return "VIP Kim Cương";
            case 3:
                return "VIP Vàng";
            case 4:
                return "VIP Bạc";
            case 5:
                return "VIP Đồng";
            default:
                return "Thường";
        }
    }

    /**
     * Returns the first entry whose name matches uid ignoring case, or null when there is no
     * profile, no list or no match.
     */
    public static LoginInfo findItemByName(Context context, String uid) {
        MyApp application = (MyApp) context.getApplicationContext();
        UserProfile userProfile = application.getUserProfile();
        if (userProfile == null) {
            return null;
        } else {
            List<LoginInfo> loginInfos = userProfile.loginInfos;
            if (loginInfos == null) {
                return null;
            } else {
                LoginInfo result = null;
                for (LoginInfo info:loginInfos) {
                    if (info.getName().equalsIgnoreCase(uid)) {
                        result = info;
                        break;
                    }
                }
                return result;
            }
        }
    }

}
