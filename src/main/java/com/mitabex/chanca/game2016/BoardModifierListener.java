package com.mitabex.chanca.game2016;

import org.andengine.util.modifier.IModifier;

class BoardModifierListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener
{
    final BoardActivity activity;
    
    BoardModifierListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onModifierFinished(final IModifier<org.andengine.entity.IEntity> modifier, final org.andengine.entity.IEntity entity) {
        // Blocks the calling thread 500 ms before the deal layer is removed, and 50 ms more before
        // the nọc badge and the scene refresh.
        this.activity.pause(500);
        this.activity.runRemoveCard(this.activity.dealLayer);
        this.activity.dealLayer.dispose();
        this.activity.pause(50);
        this.activity.createCounterBadge();
        this.activity.refreshScene();
        // The dealt hand is fanned last.
        this.activity.dealCardsToHand(this.activity.dealtCards, true);
    }
    
    @Override
    public void onModifierStarted(final IModifier<org.andengine.entity.IEntity> modifier, final org.andengine.entity.IEntity entity) {
    }
}
