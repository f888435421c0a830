package com.mitabex.chanca.customsprite;

import org.andengine.opengl.vbo.f;

/**
 * Both setters pass the index to h and have the same effect.
 */
public class LevelSprite extends org.andengine.entity.sprite.d_2 {
    public LevelSprite(float pX, float pY, org.andengine.opengl.texture.c.c_2 pTiledTextureRegion, f pSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pSpriteVertexBufferObject);
    }

    public void setLevelA(int index) {
        h(index);
    }

    public void setLevelB(int index) {
        h(index);
    }
}
