package com.mitabex.chanca.game2016;

import org.andengine.util.modifier.IModifier;

import engine.core.entity.BoardCard;

class BoardFadeListener implements org.andengine.entity.modifier.m.a_2 {
    final boolean flag;
    final BoardActivity activity;

    BoardFadeListener(BoardActivity a, boolean o) {
        activity = a;
        flag = o;
    }

    @Override
    public void a(IModifier<BoardCard> modifier, BoardCard item) {
        if (flag) {
            activity.onAnimationEnd();
        }
    }

    @Override
    public void b(IModifier<BoardCard> modifier, BoardCard item) {
    }
}
