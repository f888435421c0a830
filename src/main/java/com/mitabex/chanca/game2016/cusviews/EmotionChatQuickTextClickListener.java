/*
 * Quick-text button handler for EmotionChatView that calls showQuickTextPanel on every click and
 * ignores the clicked view.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class EmotionChatQuickTextClickListener implements View.OnClickListener {
    final EmotionChatView emotionChatView;

    EmotionChatQuickTextClickListener(EmotionChatView emotionChatView) {
        this.emotionChatView = emotionChatView;
    }

    @Override
    public void onClick(View v) {
        // A click only opens the quick-text panel. Nothing is sent from here.
        this.emotionChatView.showQuickTextPanel();
    }
}
