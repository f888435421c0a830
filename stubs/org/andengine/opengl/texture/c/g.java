package org.andengine.opengl.texture.c;

/** Stand-in for AndEngine's TiledTextureRegion. */
public class g extends org.andengine.opengl.texture.c.c_2 {
    public g(float tileWidth, float tileHeight, int tileCount) {
        super(tileWidth, tileHeight, tileCount);
    }

    @Override
    public org.andengine.opengl.texture.c.g a() {
        return new org.andengine.opengl.texture.c.g(c(), b(), tileCount());
    }
}
