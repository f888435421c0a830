package com.mitabex.chanca.game2016;

import android.view.MotionEvent;
import android.view.View;

class BankUrlTouchListener implements View.OnTouchListener {
    final BankActivity activity;

    BankUrlTouchListener(BankActivity bankActivity) {
        this.activity = bankActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 1 is ACTION_UP and 2 is ACTION_MOVE; only lifting opens the wallet page. Every event is
        // consumed.
        switch (event.getAction()) {
            case 2:
                return true;
            case 1:
                this.activity.openWebview("https://wallet.example", false);
                return true;
            default:
                return true;
        }
    }
}
