package org.andengine.entity.scene;

/** Stand-in for AndEngine's ITouchArea. */
public interface ITouchArea {
    /** Contains the scene point. */
    boolean contains(float x, float y);

    boolean onAreaTouched(org.andengine.input.touch.TouchEvent event, float localX, float localY);
}
