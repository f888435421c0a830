package org.andengine.engine.a;

/** Stand-in for AndEngine's Camera. */
public class b_2 {
    private final float width;
    private final float height;

    public b_2(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Surface width. */
    public int ja() {
        return (int) width;
    }

    /** Surface height. */
    public int ia() {
        return (int) height;
    }
}
