package org.andengine.entity.scene;

/** Stand-in for AndEngine's IOnSceneTouchListener. */
public interface IOnSceneTouchListener {
    boolean onSceneTouchEvent(org.andengine.entity.scene.Scene scene, org.andengine.input.touch.TouchEvent event);
}
