/*
 * Click handler for the delete button of a message detail view. It asks the owner's message
 * presenter to delete the task's message id for its direction.
 */
package com.mitabex.chanca.game2016.cusviews;

import android.view.View;

/**
 * Dùng để xử lý khi ấn nút xoá tin nhắn.
 */
        class DeleteClickListener implements View.OnClickListener {

            final MessageDetailTask owner;

            DeleteClickListener(MessageDetailTask owner) {
                this.owner = owner;
            }

            @Override
            public void onClick(View v) {
                owner.owner.messagePresenter.deleteMessage(owner.messageId, owner.direction);
            }
        }
