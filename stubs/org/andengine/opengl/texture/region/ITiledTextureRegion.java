package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITiledTextureRegion: a tile's size and the tile count. */
public class ITiledTextureRegion extends org.andengine.opengl.texture.region.ITextureRegion {
    private final int tileCount;

    /**
     * A class here; AndEngine's ITiledTextureRegion is an interface.
     */
    public ITiledTextureRegion(float tileWidth, float tileHeight, int tileCount) {
        super(tileWidth, tileHeight);
        this.tileCount = tileCount;
    }

    public int getTileCount() {
        return tileCount;
    }

    @Override
    public org.andengine.opengl.texture.region.ITiledTextureRegion deepCopy() {
        return new org.andengine.opengl.texture.region.ITiledTextureRegion(getWidth(), getHeight(), tileCount);
    }
}
