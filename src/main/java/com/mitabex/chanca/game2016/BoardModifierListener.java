package com.mitabex.chanca.game2016;

import org.andengine.util.modifier.IModifier;

class BoardModifierListener implements org.andengine.entity.modifier.m.a_2
{
    final BoardActivity activity;
    
    BoardModifierListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void a(final IModifier<e.a.b.c_2> modifier, final e.a.b.c_2 entity) {
        // Blocks the calling thread 500 ms before the deck entity is added, and 50 ms more before
        // players and controls refresh.
        this.activity.sleep(500);
        BoardActivity.addEntity(this.activity, this.activity.deckEntity);
        this.activity.deckEntity.E();
        this.activity.sleep(50);
        this.activity.refreshPlayers();
        this.activity.refreshControls();
        // Controls are shown last, after both refreshes.
        BoardActivity.setEntityVisible(this.activity, this.activity.controlEntity, true);
    }
    
    @Override
    public void b(final IModifier<e.a.b.c_2> modifier, final e.a.b.c_2 entity) {
    }
}
