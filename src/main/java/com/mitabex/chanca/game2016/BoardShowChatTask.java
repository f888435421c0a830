/*
 * Opens the board chat: resets the chat view's mode to 0, hides msgCountText and brings the chat
 * view forward and shows it. It then clears and focuses the message field and raises the keyboard.
 */
package com.mitabex.chanca.game2016;

import android.view.View;

class BoardShowChatTask implements Runnable {
    final BoardActivity activity;

    BoardShowChatTask(BoardActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.chatView.mode = 0;
        this.activity.msgCountText.setVisibility(View.GONE);
        this.activity.chatView.bringToFront();
        // The view is made visible before requestFocus, since Android gives no focus to a view
        // that is not visible.
        this.activity.chatView.setVisibility(View.VISIBLE);
        this.activity.chatView.requestFocus();
        this.activity.chatView.getMessageText().setText("");
        this.activity.chatView.getMessageText().requestFocus();
        this.activity.chatView.showKeyboard();
    }
}
