package com.mitabex.chanca.game2016.cusviews;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
    final BoxGift gift;
    final String message;

    ShowToastRunnable(BoxGift boxGift, String message) {
        gift = boxGift;
        this.message = message;
    }

    @Override
    public void run() {
        // Run this on the main thread, since Toast needs a Looper.
        Toast.makeText(gift.context, message, Toast.LENGTH_LONG).show();
    }
}
