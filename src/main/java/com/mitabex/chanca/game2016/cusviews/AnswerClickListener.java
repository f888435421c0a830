/*
 * Click handler for the answer button of a message detail view. It opens the message composer on
 * the task's owner, prefilled with the sender's name and id.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Dùng để xử lý khi ấn nút trả lời, hiển thị phần viết tin nhắn.
 */
        class AnswerClickListener implements View.OnClickListener {

            final MessageDetailTask owner;

            AnswerClickListener(MessageDetailTask owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {
                owner.owner.showWriteMessage(owner.sender, owner.senderId);
            }
        }
