package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion: keeps its size. */
public class ITextureRegion {
    private final float width;
    private final float height;

    /**
     * A class here; AndEngine's ITextureRegion is an interface.
     */
    public ITextureRegion(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public org.andengine.opengl.texture.region.ITextureRegion deepCopy() {
        return new org.andengine.opengl.texture.region.ITextureRegion(width, height);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
