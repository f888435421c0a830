package org.andengine.opengl.texture.c;

/** Stand-in for AndEngine's ITiledTextureRegion: a tile's size and the tile count. */
public class c_2 extends org.andengine.opengl.texture.c.b_2 {
    private final int tileCount;

    public c_2(float tileWidth, float tileHeight, int tileCount) {
        super(tileWidth, tileHeight);
        this.tileCount = tileCount;
    }

    public int tileCount() {
        return tileCount;
    }

    @Override
    public org.andengine.opengl.texture.c.c_2 a() {
        return new org.andengine.opengl.texture.c.c_2(c(), b(), tileCount);
    }
}
