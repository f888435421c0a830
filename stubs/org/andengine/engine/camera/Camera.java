package org.andengine.engine.camera;

/** Stand-in for AndEngine's Camera. */
public class Camera {
    private final float width;
    private final float height;

    public Camera(float x, float y, float width, float height) {
        this.width = width;
        this.height = height;
    }

    public int getSurfaceWidth() {
        // Gives the camera width, not AndEngine's surface width.
        return (int) width;
    }

    public int getSurfaceHeight() {
        return (int) height;
    }
}
