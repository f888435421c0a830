package com.mitabex.chanca.game2016;

import org.andengine.util.modifier.IModifier;


class BoardFadeListener implements org.andengine.entity.modifier.m.a_2 {
    final boolean flag;
    final BoardActivity activity;

    BoardFadeListener(BoardActivity a, boolean o) {
        activity = a;
        flag = o;
    }

    @Override
    public void a(IModifier<e.a.b.c_2> modifier, e.a.b.c_2 item) {
        if (flag) {
            activity.showAnimation();
        }
    }

    @Override
    public void b(IModifier<e.a.b.c_2> modifier, e.a.b.c_2 item) {
    }
}
