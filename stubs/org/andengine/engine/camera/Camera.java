package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera. */
public class Camera {
    private final float width;
    private final float height;

    public Camera(float x, float y, float width, float height) {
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
