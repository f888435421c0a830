package com.mitabex.chanca.game2016;

import com.mitabex.chanca.customsprite.ActionSprite;

class BoardAddViewsRunnable implements Runnable
{
    final BoardActivity activity;
    final org.andengine.entity.text.Text val$text;
    final ActionSprite val$sprite;
    
    BoardAddViewsRunnable(final BoardActivity activity, final org.andengine.entity.text.Text val$text, final ActionSprite val$sprite) {
        super();
        this.activity = activity;
        this.val$text = val$text;
        this.val$sprite = val$sprite;
    }
    
    @Override
    public void run() {
        // Text is added before the sprite; keep this order if their layering depends on insertion
        // order.
        this.activity.runRemoveCard(this.val$text);
        this.activity.runRemoveCard(this.val$sprite);
    }
}
