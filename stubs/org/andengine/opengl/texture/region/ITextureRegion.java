package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's ITextureRegion: keeps its size. */
public class ITextureRegion {
    private final float width;
    private final float height;

    public ITextureRegion(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Deep copy. */
    public org.andengine.opengl.texture.region.ITextureRegion a() {
        return new org.andengine.opengl.texture.region.ITextureRegion(width, height);
    }

    /** Width. */
    public float c() {
        return width;
    }

    /** Height. */
    public float b() {
        return height;
    }
}
