package org.andengine.opengl.texture.c;

/** Stand-in for AndEngine's ITextureRegion: keeps its size. */
public class b_2 {
    private final float width;
    private final float height;

    public b_2(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Deep copy. */
    public org.andengine.opengl.texture.c.b_2 a() {
        return new org.andengine.opengl.texture.c.b_2(width, height);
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
