/*
 * Runnable that scrolls the chat view's scroller to its end, so the newest content is in view
 * after posting.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

class EmotionChatScrollTask implements Runnable {
    final EmotionChatView emotionChatView;

    EmotionChatScrollTask(EmotionChatView emotionChatView) {
        this.emotionChatView = emotionChatView;
    }

    @Override
    public void run() {
        // fullScroll moves to the bottom, and scrollTo then sets the vertical offset to the
        // scroller's own bottom coordinate.
        this.emotionChatView.scroller.fullScroll(View.FOCUS_DOWN);
        this.emotionChatView.scroller.scrollTo(0, this.emotionChatView.scroller.getBottom());
    }
}
