package com.mitabex.chanca.game2016;

import java.util.ArrayList;
import java.util.List;

class BoardSetupRunnable implements Runnable {
    final int turnId;
    final List handNumbers;
    final List secondHand;
    final List thirdHand;
    final List dealtHand;
    final BoardActivity activity;

    BoardSetupRunnable(BoardActivity boardActivity, List list, List list2, List list3, List list4, int i) {
        this.activity = boardActivity;
        this.handNumbers = list;
        this.secondHand = list2;
        this.thirdHand = list3;
        this.dealtHand = list4;
        this.turnId = i;
    }

    @Override
    public void run() {
        this.activity.layoutHandCards(this.activity.handCards);
        this.activity.layoutPlayedCards(this.activity.playedCards);
        this.activity.removeSprites(this.activity.dealSprites);
        this.activity.removeSprites(this.activity.tableSprites);
        this.activity.scene.b((e.a.b.b.d_2) this.activity.tableSprites);
        this.activity.delay(750);
        List hand1Sprites = new ArrayList();
        // One hand number can expand to several sprites; all of them join the first hand's list.
        for (Integer number : (List<Integer>) this.handNumbers) {
            hand1Sprites.addAll(this.activity.spritesFor(number.intValue()));
        }
        List hand2Sprites = this.activity.createSprites(this.secondHand);
        List hand3Sprites = this.activity.createSprites(this.thirdHand);
        this.activity.dealtSprites = this.activity.createSprites(this.dealtHand);
        this.activity.dealLayer = new e.a.b.b.e_2();
        this.activity.dealLayer.g(false);
        this.activity.scene.c(this.activity.dealLayer);
        if (this.turnId == this.activity.myId) {
            this.activity.myTurn = true;
            this.activity.updateTurn();
            this.activity.showTurnBar();
            this.activity.activateSeat();
        } else {
            this.activity.flyToSeat(this.turnId, 45);
        }
        if (this.activity.myTurn) {
            // Shifts the deal layer 120 along x whenever myTurn is true.
            this.activity.dealLayer.d(120.0f, 0.0f);
        }
        this.activity.layoutHand();
        this.activity.sortHand();
        this.activity.pendingSprites = new ArrayList();
        this.activity.animateDeal(hand1Sprites, 1.0f);
        // With an empty second hand, the third hand takes slot 2.0 instead of 3.0, so the slots
        // stay contiguous.
        if (hand2Sprites.size() != 0) {
            this.activity.animateDeal(hand2Sprites, 2.0f);
            this.activity.animateDeal(hand3Sprites, 3.0f);
            return;
        }
        this.activity.animateDeal(hand3Sprites, 2.0f);
    }
}
