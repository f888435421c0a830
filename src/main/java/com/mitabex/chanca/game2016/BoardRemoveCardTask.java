/*
 * Detaches a card entity from the board scene and then disposes it; a null card is ignored, and
 * one already disposed is only detached.
 */
package com.mitabex.chanca.game2016;


class BoardRemoveCardTask implements Runnable {
    final BoardActivity activity;
    final org.andengine.entity.IEntity card;

    BoardRemoveCardTask(BoardActivity activity, org.andengine.entity.IEntity card) {
        this.activity = activity;
        this.card = card;
    }

    public void run() {
        if (card != null) {
            activity.scene.detachChild(card);
            if (!card.isDisposed()) {
                card.dispose();
            }
        }
    }
}
