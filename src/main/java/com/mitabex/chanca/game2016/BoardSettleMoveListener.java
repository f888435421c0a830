/*
 * Listens to an AndEngine entity modifier. When the modifier finishes, it calls showAnimation on
 * the board activity, but only if the flag given at construction is true. Start events do nothing.
 */
package com.mitabex.chanca.game2016;

import org.andengine.util.modifier.IModifier;


class BoardSettleMoveListener implements org.andengine.entity.modifier.IEntityModifier.IEntityModifierListener {
    final boolean flag;
    final BoardActivity activity;

    BoardSettleMoveListener(BoardActivity a, boolean o) {
        activity = a;
        flag = o;
    }

    @Override
    public void onModifierFinished(IModifier<org.andengine.entity.IEntity> modifier, org.andengine.entity.IEntity item) {
        if (flag) {
            activity.showAnimation();
        }
    }

    @Override
    public void onModifierStarted(IModifier<org.andengine.entity.IEntity> modifier, org.andengine.entity.IEntity item) {
    }
}
