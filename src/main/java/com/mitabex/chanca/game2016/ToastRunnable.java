/*
 * Shows the stored message as a toast on the board activity, using the long or short duration the
 * flag picks.
 */
package com.mitabex.chanca.game2016;

import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast a message.
 */
class ToastRunnable implements Runnable {

    final BoardActivity activity;
    final boolean longDuration;
    final String message;

    ToastRunnable(BoardActivity activity, boolean longDuration, String message) {
        this.activity = activity;
        this.longDuration = longDuration;
        this.message = message;
    }

    @Override
    public void run() {
        int duration = longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(activity, message, duration);
        // A negative y offset on a centered toast shifts it upward, here by 100 pixels.
        toast.setGravity(Gravity.CENTER, 0, -100 );
        toast.show();
    }
}
