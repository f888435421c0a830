/*
 * Follows the same press flow as ServerTopTourChanVuongListener but on ivXepHangDaLoiDai, opening
 * TopTourDaloidaiActivity on release.
 */
package com.mitabex.chanca.game2016;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerTopTourDaloidaiListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerTopTourDaloidaiListener(ServerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.ivXepHangDaLoiDai.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.ivXepHangDaLoiDai.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.ivXepHangDaLoiDai.setColorFilter(null);
                // Sets the static isTutorialShown flag, shared by every ServerActivity, before
                // leaving this screen.
                ServerActivity.isTutorialShown = true;
                // Passes the same sid_user, ip_config and port_config extras as the other ranking
                // listener, then finishes this activity and starts the new one.
                Intent intent = new Intent(this.activity, TopTourDaloidaiActivity.class);
                intent.putExtra("sid_user", this.activity.sid);
                intent.putExtra("ip_config", this.activity.serverIp);
                intent.putExtra("port_config", this.activity.serverPort);
                this.activity.finish();
                this.activity.startActivity(intent);
                break;
        }
        return true;
    }
}
