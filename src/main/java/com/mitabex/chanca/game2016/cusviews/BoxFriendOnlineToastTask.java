/*
 * Runnable that shows its message as a long Toast, using the context of the BoxFriendOnline it
 * holds.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.widget.Toast;

class BoxFriendOnlineToastTask implements Runnable {
    final BoxFriendOnline boxFriendOnline;
    final String message;

    BoxFriendOnlineToastTask(BoxFriendOnline boxFriendOnline, String message) {
        this.boxFriendOnline = boxFriendOnline;
        this.message = message;
    }

    @Override
    public void run() {
        // Toast needs a thread with a Looper, such as the UI thread, so this task is posted there.
        Toast.makeText(this.boxFriendOnline.context, this.message, Toast.LENGTH_LONG).show();
    }
}
