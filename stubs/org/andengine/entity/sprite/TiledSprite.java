package org.andengine.entity.sprite;

/** Stand-in for AndEngine's TiledSprite: keeps the current tile index. */
public class TiledSprite extends org.andengine.entity.sprite.Sprite {
    private final org.andengine.opengl.texture.region.ITiledTextureRegion tiledRegion;
    private int tileIndex;

    public TiledSprite(float x, float y, org.andengine.opengl.texture.region.ITiledTextureRegion region,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.tiledRegion = region;
    }

    public void setCurrentTileIndex(int index) {
        // Only stores the index here, while AndEngine also updates the sprite's texture
        // coordinates.
        tileIndex = index;
    }

    /** Set current tile index. */
    public void j(int index) {
        tileIndex = index;
    }

    public int getCurrentTileIndex() {
        return tileIndex;
    }

    public int getTileCount() {
        return tiledRegion.getTileCount();
    }
}
