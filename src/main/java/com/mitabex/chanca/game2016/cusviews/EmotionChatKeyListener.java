package com.mitabex.chanca.game2016.cusviews;

import android.view.KeyEvent;
import android.view.View;

class EmotionChatKeyListener implements View.OnKeyListener {
    final EmotionChatView emotionChatView;

    EmotionChatKeyListener(EmotionChatView emotionChatView) {
        this.emotionChatView = emotionChatView;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Enter or D-pad center is consumed, and its key-down is treated as a click on sendButton.
        // Other keys return false and pass on.
        if ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN)
                this.emotionChatView.sendButton.performClick();
            return true;
        }
        return false;
    }
}
