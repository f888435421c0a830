/*
 * Builds per-seat layout records from the canvas size. Each ConfigLocation pairs a seat with a
 * rotation, a center on that seat's screen edge and anchor and offset values. create picks the
 * values by seat and returns null for any other value, null included. All fields are public and
 * can be changed after creation.
 */
package com.mitabex.chanca.location;

public class ConfigLocation {

    public enum rotation {left, up, right, down }

    public Location location;
    public float centerX;
    public float x;
    public float offsetX;
    public float centerY;
    public float y;
    public float offsetY;
    public rotation direction;

    private ConfigLocation(float x, float y, float offsetX, float offsetY, float centerX, float centerY, rotation direction, Location location) {
        this.location = location;
        this.centerX = centerX;
        this.x = x;
        this.offsetX = offsetX;
        this.centerY = centerY;
        this.y = y;
        this.offsetY = offsetY;
        this.direction = direction;
    }

    /**
     * Parameter order is height, then width. offsetY always lies 72 above a reference line. For
     * example, the left seat on a 720-high canvas gets 360 - 72 = 288, and the down seat gets 720
     * - 72 = 648.
     */
    public static ConfigLocation create(Location location, float mCanvasHeight, float mCanvasWidth) {
        if (location == Location.Player_left) {
            float top = mCanvasHeight / 2f - 72f;
            float left = 0;
            float centerY = mCanvasHeight / 2f;
            float centerX = 0;
            rotation r = rotation.left;
            // The local centerX is passed as offsetX, so for the left seat x and offsetX are both
            // 0.
            return new ConfigLocation(left, centerY, centerX, top, centerX, centerY, r, location);
        } else if (location == Location.Player_up) {
            float top = -72;
            float left = mCanvasWidth/2f;
            float centerY = 0;
            float centerX = mCanvasWidth/2f;
            rotation r = rotation.up;
            float offsetX = mCanvasWidth/2f - 20;
            return new ConfigLocation(left, centerY, offsetX, top, centerX, centerY, r, location);
        } else if (location == Location.Player_right) {
            float top = mCanvasHeight/2f - 72f;
            float left = mCanvasWidth;
            float centerY = mCanvasHeight / 2f;
            float centerX = mCanvasWidth;
            rotation r = rotation.right;
            return new ConfigLocation(left, centerY, centerX, top, centerX, centerY, r, location);
        } else if (location == Location.Player_down) {
            float top = mCanvasHeight - 72f;
            float left = 0;
            float centerY = mCanvasHeight;
            float centerX = mCanvasWidth / 2f;
            rotation r = rotation.down;
            // For the down seat y is half the canvas height, while centerY is the bottom edge.
            return new ConfigLocation(left, mCanvasHeight / 2f, centerX, top, centerX, centerY, r, location);
        } else
            return null;
    }


}
