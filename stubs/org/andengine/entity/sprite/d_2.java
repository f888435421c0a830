package org.andengine.entity.sprite;

/** Stand-in for AndEngine's TiledSprite: keeps the current tile index. */
public class d_2 extends org.andengine.entity.sprite.c_2 {
    private final org.andengine.opengl.texture.c.c_2 tiledRegion;
    private int tileIndex;

    public d_2(float x, float y, org.andengine.opengl.texture.c.c_2 region,
            org.andengine.opengl.vbo.f vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
        this.tiledRegion = region;
    }

    /** Set current tile index. */
    public void h(int index) {
        tileIndex = index;
    }

    /** Set current tile index. */
    public void j(int index) {
        tileIndex = index;
    }

    /** Current tile index. */
    public int ma() {
        return tileIndex;
    }

    /** Tile count. */
    public int na() {
        return tiledRegion.tileCount();
    }
}
