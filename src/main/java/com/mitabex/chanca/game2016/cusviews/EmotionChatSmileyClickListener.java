/*
 * Smiley button handler for EmotionChatView. The clicked view is ignored, and only the owner's
 * method runs.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class EmotionChatSmileyClickListener implements View.OnClickListener {
    final EmotionChatView emotionChatView;

    EmotionChatSmileyClickListener(EmotionChatView emotionChatView) {
        this.emotionChatView = emotionChatView;
    }

    @Override
    public void onClick(View v) {
        // A click opens the smiley panel on the owning EmotionChatView.
        this.emotionChatView.showSmileyPanel();
    }
}
