/*
 * Tiled sprite whose frame is chosen by index; the setters only change which tile of the given
 * region is drawn.
 */
package com.mitabex.chanca.customsprite;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Both setters pass the index to setCurrentTileIndex and have the same effect.
 */
public class LevelSprite extends org.andengine.entity.sprite.TiledSprite {
    public LevelSprite(float pX, float pY, org.andengine.opengl.texture.region.ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pSpriteVertexBufferObject);
    }

    public void setLevelA(int index) {
        setCurrentTileIndex(index);
    }

    public void setLevelB(int index) {
        setCurrentTileIndex(index);
    }
}
