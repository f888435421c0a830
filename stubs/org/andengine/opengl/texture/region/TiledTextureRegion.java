package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion. */
public class TiledTextureRegion extends org.andengine.opengl.texture.region.ITiledTextureRegion {
    public TiledTextureRegion(float tileWidth, float tileHeight, int tileCount) {
        super(tileWidth, tileHeight, tileCount);
    }

    @Override
    public org.andengine.opengl.texture.region.TiledTextureRegion deepCopy() {
        return new org.andengine.opengl.texture.region.TiledTextureRegion(getWidth(), getHeight(), getTileCount());
    }
}
