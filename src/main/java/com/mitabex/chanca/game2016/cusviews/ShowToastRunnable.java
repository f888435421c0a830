package com.mitabex.chanca.game2016.cusviews;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final BoxGift gift;
    final String message;

    ShowToastRunnable(BoxGift boxGift, String str) {
        gift = boxGift;
        message = str;
    }

    @Override
    public void run() {
        // Duration 1 is Toast.LENGTH_LONG. Run this on the main thread, since Toast needs a
        // Looper.
        Toast.makeText(gift.context, message, 1).show();
    }
}
