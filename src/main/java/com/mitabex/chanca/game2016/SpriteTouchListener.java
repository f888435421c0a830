package com.mitabex.chanca.game2016;

import android.view.MotionEvent;

import com.mitabex.chanca.customsprite.CustomSprite;

import engine.core.input.touch.SpriteTouchEvent;

class SpriteTouchListener implements org.andengine.entity.sprite.c_2.a_2 {
    final BoardActivity activity;
    final CustomSprite sprite;

    SpriteTouchListener(BoardActivity a, CustomSprite s) {
        activity = a;
        sprite = s;
    }

    @Override
    public void a(SpriteTouchEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                sprite.selected = true;
                break;

            case MotionEvent.ACTION_UP:
                if (sprite.selected) {
                    activity.onCardUp(sprite);
                    sprite.selected = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Drag: keep the sprite centered horizontally above the touch point
                if (sprite.selected) {
                    sprite.setPosition(
                            event.getX() - sprite.getWidth() / 2.0F,
                            event.getY() - sprite.getHeight()
                    );
                }
                break;
        }
    }
}
