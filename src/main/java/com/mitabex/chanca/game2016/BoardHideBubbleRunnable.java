/*
 * Removes one text and one action sprite from BoardActivity through runRemoveCard when run. Both
 * are captured at construction, so each instance clears exactly one text and sprite pair.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.customsprite.ActionSprite;

class BoardHideBubbleRunnable implements Runnable
{
    final BoardActivity activity;
    final org.andengine.entity.text.Text text;
    final ActionSprite sprite;
    
    BoardHideBubbleRunnable(final BoardActivity activity, final org.andengine.entity.text.Text text, final ActionSprite sprite) {
        super();
        this.activity = activity;
        this.text = text;
        this.sprite = sprite;
    }
    
    @Override
    public void run() {
        // Text is added before the sprite; keep this order if their layering depends on insertion
        // order.
        this.activity.runRemoveCard(this.text);
        // runRemoveCard is given both a Text and an ActionSprite here.
        this.activity.runRemoveCard(this.sprite);
    }
}
