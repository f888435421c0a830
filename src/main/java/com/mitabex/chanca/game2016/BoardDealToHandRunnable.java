/*
 * Lays a list of dealt cards into the player's hand on BoardActivity. Each Card becomes a sprite
 * from createCardSprite, is fanned by rotation, and is added to handCards and the scene.
 * Afterwards every hand sprite is made touchable, the scene is refreshed, the hand may be sorted,
 * and the turn state updates the action button and timer. The activity's handStartX, handCards and
 * scene are shared and changed in place.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.customsprite.Card;
import com.mitabex.chanca.customsprite.CounterSprite;

import java.util.List;

class BoardDealToHandRunnable implements Runnable
{
    final BoardActivity activity;
    /**
     * A raw list. Elements are cast to Card in the loop, so a non-Card element throws
     * ClassCastException, which the catch below swallows.
     */
    final List cards;
    final boolean animate;
    
    BoardDealToHandRunnable(final BoardActivity activity, final List cards, final boolean animate) {
        super();
        this.activity = activity;
        this.cards = cards;
        this.animate = animate;
    }
    
    @Override
    public void run() {
        // Any exception is printed and dropped; cards already attached by then stay in the scene
        // and in handCards.
        try {
            // Start left of centre so the hand ends up centred
            this.activity.handStartX = (this.cards.size() - 1) * this.activity.cardSpacing / 2.0f * -1.0f;
            // Example: 5 cards at spacing 40 start at -80 and land at -80, -40, 0, 40, 80. n
            // counts up from 50, one value per card in deal order.
            int n = 50;
            // An empty list skips this loop, but touch registration, refresh and highlight below
            // still run.
            for (final Card card : (List<Card>) this.cards) {
                final CounterSprite cardSprite = this.activity.createCardSprite(card);
                // The pivot is the bottom centre of the card, and the running handStartX is used
                // as the rotation angle, so the cards fan out around their base.
                cardSprite.setRotationCenter(cardSprite.getWidth() / 2.0f, cardSprite.getHeight());
                cardSprite.setRotation(this.activity.handStartX);
                cardSprite.setScale(1.2f);
                this.activity.nudgeCard(cardSprite);
                this.activity.handStartX += this.activity.cardSpacing;
                this.activity.handCards.add(cardSprite);
                this.activity.scene.attachChild(cardSprite);
                cardSprite.setZIndex(n++);
                // Without animation cards follow with no pause; with it, 170 ms per card, blocking
                // this thread.
                if (!this.animate) {
                    continue;
                }
                this.activity.pause(170);
            }
            // Covers every card in handCards, including any added before this deal.
            for (final CounterSprite counterSprite : this.activity.handCards) {
                this.activity.scene.registerTouchArea(counterSprite);
            }
            this.activity.refreshScene();
            if (this.animate && this.activity.autoSortEnabled) {
                this.activity.sortHandCards();
            }
            // The play action starts automatically only on my turn with actingPlayerId 0.
            if (this.activity.turnPlayerId == this.activity.myId && this.activity.actingPlayerId == 0) {
                this.activity.setActionButton(BoardActivity.TypeAction.danh);
            }
            // The timer restarts for whoever holds the turn, mine or not.
            this.activity.highlightPlayer(this.activity.turnPlayerId, this.activity.roundTime);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
