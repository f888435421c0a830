package com.mitabex.chanca.game2016.cusviews;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

class PrivacyLinkTouchListener implements View.OnTouchListener {
    final InfoUserView owner;

    PrivacyLinkTouchListener(InfoUserView infoUserView) {
        owner = infoUserView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only ACTION_UP opens the page, so it opens once per tap and not on press.
        if (action == MotionEvent.ACTION_UP) {
            owner.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacy.example/privacy.html")));
        }
        // Returning true for ACTION_DOWN is what keeps ACTION_UP being delivered here.
        return true;
    }
}
