/*
 * Touch handler for ivXepHangChanVuong: pressing applies a brightness filter of -30 and cancel
 * clears it. Release clears it, then leaves this screen for TopTourChanVuongActivity.
 */
package com.mitabex.chanca.game2016;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.mitabex.chanca.util.ColorFilters;

class ServerTopTourChanVuongListener implements View.OnTouchListener {
    final ServerActivity activity;

    ServerTopTourChanVuongListener(ServerActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                this.activity.ivXepHangChanVuong.setColorFilter(null);
                break;
            case MotionEvent.ACTION_DOWN:
                this.activity.ivXepHangChanVuong.setColorFilter(ColorFilters.brightnessFilter(-30));
                break;
            case MotionEvent.ACTION_UP:
                this.activity.ivXepHangChanVuong.setColorFilter(null);
                // isPaused is static, so setting it affects every ServerActivity, not only this
                // one.
                ServerActivity.isPaused = true;
                // The new screen gets the session id, server address and port under the keys
                // sid_user, ip_config and port_config.
                Intent topTourChanVuongActivityIntent = new Intent(this.activity, TopTourChanVuongActivity.class);
                topTourChanVuongActivityIntent.putExtra("sid_user", this.activity.sid);
                topTourChanVuongActivityIntent.putExtra("ip_config", this.activity.serverIp);
                topTourChanVuongActivityIntent.putExtra("port_config", this.activity.serverPort);
                // finish only marks this activity for closing, so startActivity on the next line
                // still launches from it.
                this.activity.finish();
                this.activity.startActivity(topTourChanVuongActivityIntent);
                break;
        }
        return true;
    }
}
