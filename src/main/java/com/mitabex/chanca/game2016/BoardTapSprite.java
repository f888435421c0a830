/*
 * A board sprite that acts as a button: pressing enlarges it slightly, and lifting restores its
 * size and calls toggleCardSets on the activity.
 */
package com.mitabex.chanca.game2016;

class BoardTapSprite extends org.andengine.entity.sprite.Sprite {
    final BoardActivity activity;

    BoardTapSprite(BoardActivity boardActivity, float x, float y, org.andengine.opengl.texture.region.ITextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager spriteVertexBufferObject) {
        super(x, y, region, spriteVertexBufferObject);
        this.activity = boardActivity;
    }

    @Override
    public boolean onAreaTouched(org.andengine.input.touch.TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        // Scales to 1.1 when isActionDown() holds; when isActionUp() holds, restores 1.0 and calls toggleCardSets.
        // Always consumes the event.
        if (pSceneTouchEvent.isActionDown()) {
            setScale(1.1f);
        } else if (pSceneTouchEvent.isActionUp()) {
            setScale(1.0f);
            this.activity.toggleCardSets();
        }
        // Returning true marks the touch as handled in the scene, so touch areas beneath this
        // sprite do not receive it.
        return true;
    }
}
