package com.mitabex.chanca.game2016;

import com.mitabex.chanca.customsprite.LevelSprite;

class BoardSpriteButton extends LevelSprite {
    final BoardActivity activity;

    BoardSpriteButton(BoardActivity boardActivity, float x, float y, org.andengine.opengl.texture.region.ITiledTextureRegion region, org.andengine.opengl.vbo.VertexBufferObjectManager spriteVertexBufferObject) {
        super(x, y, region, spriteVertexBufferObject);
        this.activity = boardActivity;
    }

    /**
     * Scales to 1.1 when isActionDown() holds; when isActionUp() holds, scales back to 1.0 and calls toggleView. Returns
     * true for every event.
     */
    @Override
    public boolean onAreaTouched(org.andengine.input.touch.TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        if (pSceneTouchEvent.isActionDown()) {
            setScale(1.1f);
        } else if (pSceneTouchEvent.isActionUp()) {
            setScale(1.0f);
            this.activity.toggleView();
        }
        return true;
    }
}
