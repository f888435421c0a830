/*
 * Rebuilds the board for a new deal. It clears the previous hand's sprites and counters, pauses,
 * builds sprites for up to three hands plus a dealt list, and attaches a fresh transparent overlay
 * scene. It then sets up the turn display and lays out the hands at indexes 1 to 3.
 */
package com.mitabex.chanca.game2016;

import java.util.ArrayList;
import java.util.List;

class BoardSetupRunnable implements Runnable {
    final int turnId;
    /**
     * Integer card numbers, each turned into a pair of sprites by createCardPair.
     */
    final List handNumbers;
    final List secondHand;
    final List thirdHand;
    final List dealtHand;
    final BoardActivity activity;

    BoardSetupRunnable(BoardActivity boardActivity, List handNumbers, List secondHand, List thirdHand, List dealtHand, int turnId) {
        this.activity = boardActivity;
        this.handNumbers = handNumbers;
        this.secondHand = secondHand;
        this.thirdHand = thirdHand;
        this.dealtHand = dealtHand;
        this.turnId = turnId;
    }

    @Override
    public void run() {
        this.activity.removeCardSprites(this.activity.handCards);
        this.activity.removeAllSprites(this.activity.playedCards);
        this.activity.runRemoveCard(this.activity.countdownText);
        this.activity.runRemoveCard(this.activity.counterBadge);
        // Unregistering the counter badge as a touch area stops it from receiving touches once it
        // is removed.
        this.activity.scene.unregisterTouchArea(this.activity.counterBadge);
        this.activity.pause(750);
        List hand1Sprites = new ArrayList();
        for (Integer number : (List<Integer>) this.handNumbers) {
            hand1Sprites.addAll(this.activity.createCardPair(number.intValue()));
        }
        List hand2Sprites = this.activity.buildCardSprites(this.secondHand);
        List hand3Sprites = this.activity.buildCardSprites(this.thirdHand);
        this.activity.chipSprites = this.activity.buildCardSprites(this.dealtHand);
        this.activity.overlayLayer = new org.andengine.entity.scene.Scene();
        this.activity.overlayLayer.setBackgroundEnabled(false);
        this.activity.scene.attachChild(this.activity.overlayLayer);
        // On this player's turn, boardReady is set, which triggers the overlay shift below.
        // Otherwise highlightPlayer is called for turnId.
        if (this.turnId == this.activity.myId) {
            this.activity.boardReady = true;
            this.activity.showBoardVisibility();
            this.activity.showTimerAtCorner();
            this.activity.hideMySprite();
        } else {
            this.activity.highlightPlayer(this.turnId, 45);
        }
        // boardReady is a field that is not reset here, so a true value from an earlier deal also
        // shifts the overlay when it is another player's turn.
        if (this.activity.boardReady) {
            // Shifts the overlay layer 120 along x whenever boardReady is true.
            this.activity.overlayLayer.setPosition(120.0f, 0.0f);
        }
        this.activity.createViewButton();
        this.activity.createTurnSprite();
        // Replaced before layout, which drops any list left from an earlier deal.
        this.activity.stagedSprites = new ArrayList();
        this.activity.layoutSpritesSafely(hand1Sprites, 1.0f);
        // The first hand always gets index 1.0. If the second hand has sprites, it takes 2.0 and
        // the third takes 3.0. Otherwise the third hand moves up to 2.0; for example, an empty
        // second list uses only 1.0 and 2.0.
        if (hand2Sprites.size() != 0) {
            this.activity.layoutSpritesSafely(hand2Sprites, 2.0f);
            this.activity.layoutSpritesSafely(hand3Sprites, 3.0f);
            return;
        }
        this.activity.layoutSpritesSafely(hand3Sprites, 2.0f);
    }
}
