/*
 * Updates the server screen when a value arrives by writing the activity's formatted money to
 * tvMoney and then showing msg.
 */
package com.mitabex.chanca.game2016;

import java.text.NumberFormat;
import java.util.Locale;

class ServerScoreListener implements ServerActivity.ValueListener {
    final ServerActivity activity;

    ServerScoreListener(ServerActivity activity) {
        this.activity = activity;
    }

    @Override // com.mitabex.chanca.game2016.ServerActivity.ValueListener
    public void onValue(String msg, int diff) {
        // The German locale groups thousands with dots, so 1234567 is shown as 1.234.567.
        NumberFormat df = NumberFormat.getNumberInstance(Locale.GERMAN);
        this.activity.tvMoney.setText(df.format(this.activity.money));
        this.activity.showMessage(msg);
    }
}
