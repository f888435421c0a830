/*
 * Touch handler that opens a fixed privacy page through an ACTION_VIEW intent when the finger
 * lifts; it gives no press tint.
 */
package com.mitabex.chanca.game2016;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class PrivacyLinkTouchListener implements View.OnTouchListener {
    final LoginActivity activity;
    
    PrivacyLinkTouchListener(LoginActivity activity) {
        super();
        this.activity = activity;
    }
    
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // The page opens only when the finger lifts.
            case MotionEvent.ACTION_UP:
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy.html"));
                this.activity.startActivity(intent);
                break;
        }
        // The down event is consumed too, which Android requires for the later up event to reach
        // this listener.
        return true;
    }
}
