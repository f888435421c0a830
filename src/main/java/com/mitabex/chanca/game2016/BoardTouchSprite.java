/*
 * A counter sprite that, when touched, marks itself on the board activity as the pending pick and
 * raises the awaiting flag, leaving the activity to act on both.
 */
package com.mitabex.chanca.game2016;

import com.mitabex.chanca.customsprite.CounterSprite;

class BoardTouchSprite extends CounterSprite {
    final BoardActivity activity;

    BoardTouchSprite(BoardActivity a, float x, float y, org.andengine.opengl.texture.region.ITextureRegion counterRegion, org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, counterRegion, vertexBufferObjectManager);
        activity = a;
    }

    @Override
    public boolean onAreaTouched(org.andengine.input.touch.TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        activity.awaitingPick = true;
        activity.pendingSprite = this;
        // Returning false leaves the touch unhandled, so other touch areas can still receive it; a
        // later touch on another sprite overwrites pendingSprite.
        return false;
    }
}
