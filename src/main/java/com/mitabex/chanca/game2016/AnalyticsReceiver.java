/*
 * Reads the referrer extra from a broadcast and takes the text after "referrer=" as the partner.
 * When that text contains a dash, the piece after the first dash becomes a ref code. Both are
 * stored as app properties.
 */
package com.mitabex.chanca.game2016;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mitabex.chanca.util.AppUtils;

public class AnalyticsReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        Log.e("myapp", "partner: " + referrer);
        if (referrer != null) {
            String partner = "";
            String refCode = "";
            if (referrer.indexOf("referrer=") >= 0) {
                // With more than one "referrer=", only the text between the first and second
                // occurrence is used. If the string ends right after "referrer=", split drops the
                // trailing empty piece, tokens has length 1 and nothing is stored.
                String[] tokens = referrer.split("referrer=");
                if (tokens.length > 1) {
                    partner = tokens[1];
                    if (partner.contains("-")) {
                        // Limit -1 keeps empty pieces, so "abc-" yields an empty ref code and
                        // "abc-12-x" yields "12".
                        String[] arr = partner.split("-", -1);
                        refCode = arr[1];
                        AppUtils.writeAppProperty(context, "key_ref_code", refCode);
                        Log.e("partner: " + arr[0], "refcode: " + refCode);
                    }
                    // The whole referrer value is stored as the partner, including any ref code suffix.
                    AppUtils.writeAppProperty(context, "partner", partner);
                    Log.e("myapp", "partner: " + partner);
                }
            }
        }
    }
}
