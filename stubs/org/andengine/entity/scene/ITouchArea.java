package org.andengine.entity.scene;

/** Stand-in for AndEngine's ITouchArea. */
public interface ITouchArea {
    /** Contains the scene point. */
    boolean j(float x, float y);

    /** On area touched. */
    boolean a(org.andengine.input.touch.TouchEvent event, float localX, float localY);
}
