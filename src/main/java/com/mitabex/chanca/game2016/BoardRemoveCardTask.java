package com.mitabex.chanca.game2016;

import engine.scene.entity.BoardCard;

/**
 * Removes a card from the board scene; a null card makes this a no-op.
 */
class BoardRemoveCardTask implements Runnable {
    final BoardActivity activity;
    final BoardCard card;

    BoardRemoveCardTask(BoardActivity activity, BoardCard card) {
        this.activity = activity;
        this.card = card;
    }

    public void run() {
        if (card != null) {
            activity.scene.b(card);
            if (!card.z()) {
                card.E();
            }
        }
    }
}
