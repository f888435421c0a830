package org.andengine.input.touch;

/** Stand-in for AndEngine's TouchEvent: a MotionEvent action at a scene point. */
public class TouchEvent {
    private final int action;
    private final float x;
    private final float y;

    /**
     * Keeps no pointer id or MotionEvent, unlike AndEngine's pooled TouchEvent.
     */
    public TouchEvent(int action, float x, float y) {
        this.action = action;
        this.x = x;
        this.y = y;
    }

    public int getAction() {
        return action;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public boolean isActionDown() {
        return action == android.view.MotionEvent.ACTION_DOWN;
    }

    public boolean isActionUp() {
        return action == android.view.MotionEvent.ACTION_UP;
    }
}
