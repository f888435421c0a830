/*
 * Animates dealing on the AndEngine scene and stores every dealt sprite in the activity's
 * cardRows, one list per bundle. Each deal creates a fresh sprite at (x, y) from the card's
 * texture and pauses the activity. The sprite then moves and tilts toward its bundle's vertex.
 * After dealing, the source sprite is hidden. Then either the local player may choose, or a wait
 * message naming the chooser is shown.
 */
package com.mitabex.chanca.game2016;

import android.graphics.PointF;

import com.mitabex.chanca.customsprite.Card;
import com.mitabex.chanca.location.BoardPoints;

import client.app.data.model.InvitePlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Deals seven rounds of face-down sprites into 5 bundles (4 when dealFlag is false), then shows who
 * picks.
 */
class BoardDealCardsRunnable implements Runnable {
    final BoardActivity activity;
    final Card card;
    /**
     * index is the id of the player who chooses, and it is compared with the activity's myId.
     */
    final int index;
    final Random random;
    final org.andengine.entity.sprite.Sprite sprite;
    final float x;
    final float y;

    BoardDealCardsRunnable(BoardActivity activity, float x, float y, Card card, Random random, org.andengine.entity.sprite.Sprite sprite, int index) {
        this.activity = activity;
        this.x = x;
        this.y = y;
        this.card = card;
        this.random = random;
        this.sprite = sprite;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            List<PointF> vertices = BoardPoints.vertices;
            int len = 5;
            if (!this.activity.dealFlag) {
                len = 4;
            }
            // cardRows is replaced rather than appended to, so each run starts with empty bundles.
            // Each inner list ends up holding seven sprites, one per round.
            this.activity.cardRows = new ArrayList(len);
            for (int i = 0; i < len; i++) {
                ArrayList cards = new ArrayList<>(7);
                this.activity.cardRows.add(cards);
            }
            for (int round = 0; round < 7; round++) {
                for (int j = 0; j < len; j++) {
                    PointF vertex = vertices.get(j);
                    // A deep copy of the texture region gives every dealt sprite its own region
                    // object.
                    final org.andengine.entity.sprite.Sprite backSprite = new org.andengine.entity.sprite.Sprite(this.x, this.y, this.activity.cardTextures.get(this.card).deepCopy(), this.activity.getVertexBufferObjectManager());
                    backSprite.setScale(this.activity.dealScale);
                    this.activity.scene.attachChild(backSprite);
                    ((List) this.activity.cardRows.get(j)).add(backSprite);
                    this.activity.pause(120);
                    // The target is the bundle vertex plus a random 0..24 px jitter, shifted by
                    // dealScale. For example, dealScale 0.5, vertex (300, 400) and jitter 10 give
                    // (290, 338).
                    float nextX = (vertex.x + this.random.nextInt(25)) - (this.activity.dealScale * 40.0f);
                    float nextY = (vertex.y + this.random.nextInt(25)) - (this.activity.dealScale * 144.0f);
                    // The tilt is 0..54 degrees and is negated on even rounds, so alternate rounds
                    // lean opposite ways.
                    int nextA = this.random.nextInt(55);
                    if (round % 2 == 0) {
                        nextA *= -1;
                    }
                    backSprite.registerEntityModifier(new org.andengine.entity.modifier.ParallelEntityModifier(new org.andengine.entity.modifier.MoveModifier(0.2f, backSprite.getX(), nextX, backSprite.getY(), nextY), new org.andengine.entity.modifier.RotationModifier(0.2f, 0.0f, nextA)));
                }
            }
            this.sprite.setVisible(false);
            if (this.index == this.activity.myId) {
                this.activity.chooseEnabled = true;
                this.activity.showToast("Bạn click 1 trong " + len + " bộ bài để cho\u0323n no\u0323c", false);
                return;
            }
            InvitePlayer anotherPlayer = this.activity.findPlayer(this.index);
            if (anotherPlayer != null) {
                this.activity.showToast("Bạn đợi " + anotherPlayer.getName() + " cho\u0323n no\u0323c", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
