package com.mitabex.chanca.game2016;

class BoardTapSprite extends org.andengine.entity.sprite.Sprite {
    final BoardActivity activity;

    BoardTapSprite(BoardActivity boardActivity, float f, float f2, org.andengine.opengl.texture.region.ITextureRegion btr, org.andengine.opengl.vbo.VertexBufferObjectManager spriteVertexBufferObject) {
        super(f, f2, btr, spriteVertexBufferObject);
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
        return true;
    }
}
