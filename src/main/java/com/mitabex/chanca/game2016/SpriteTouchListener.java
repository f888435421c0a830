/*
 * Drag-and-drop handler for one AnchoredSprite on the board. A press marks the sprite selected,
 * and moves reposition it under the finger while it stays selected. A release passes the sprite to
 * handleSeatDrop once and clears the mark.
 */
package com.mitabex.chanca.game2016;

import android.view.MotionEvent;

import com.mitabex.chanca.customsprite.AnchoredSprite;


class SpriteTouchListener implements org.andengine.entity.sprite.Sprite.TouchListener {
    final BoardActivity activity;
    final AnchoredSprite sprite;

    SpriteTouchListener(BoardActivity a, AnchoredSprite s) {
        activity = a;
        sprite = s;
    }

    @Override
    public void onTouch(org.andengine.input.touch.TouchEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The selected flag lives on the sprite itself, so a release without an earlier
                // press on this sprite does nothing.
                sprite.selected = true;
                break;

            case MotionEvent.ACTION_UP:
                if (sprite.selected) {
                    activity.handleSeatDrop(sprite);
                    sprite.selected = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Drag: keep the sprite centered horizontally above the touch point
                if (sprite.selected) {
                    // For a 40 by 60 sprite touched at (200, 300), the new position is (180, 240).
                    sprite.setPosition(
                            event.getX() - sprite.getWidth() / 2.0F,
                            event.getY() - sprite.getHeight()
                    );
                }
                break;
        }
    }
}
