/*
 * Updates the server activity's money display and shows the message it receives.
 */
package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

class ServerCountCallback implements ServerActivity.ValueListener {
    final ServerActivity.TreasureTask owner;

    ServerCountCallback(ServerActivity.TreasureTask treasure) {
        owner = treasure;
    }

    @Override
    public void onValue(String message, int value) {
        // German grouping writes 1500000 as "1.500.000".
        NumberFormat f = NumberFormat.getNumberInstance(Locale.GERMAN);
        // The text comes from the activity's money field, not from the value argument.
        owner.activity.tvMoney.setText(f.format(owner.activity.money));
        owner.activity.showMessage(message);
    }
}
