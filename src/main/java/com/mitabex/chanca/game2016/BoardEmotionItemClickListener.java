/*
 * Sends a chat item picked from the emotion grid. The chat input is hidden first, then the clicked
 * position picks either a quick text message or a smiley code, which goes to the game client.
 */
package com.mitabex.chanca.game2016;

import android.view.View;
import android.widget.AdapterView;

import com.mitabex.chanca.game2016.cusviews.EmotionChatView;

class BoardEmotionItemClickListener implements AdapterView.OnItemClickListener {
    final BoardActivity activity;

    BoardEmotionItemClickListener(BoardActivity boardActivity) {
        this.activity = boardActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.activity.hideChatInput();
        if (EmotionChatView.isQuickTextMode) {
            this.activity.gameClient.sendChat(EmotionChatView.quickTextMessages[position]);
        } else if (!this.activity.chatDisabled) {
            this.activity.gameClient.sendChat(EmotionChatView.smileys[position].getCode());
        }
    }
}
