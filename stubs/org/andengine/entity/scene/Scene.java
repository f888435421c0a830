package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Scene: keeps the touch areas and the scene touch listener and routes a
 * touch to the areas that contain it (front to back once setOnAreaTouchTraversalFrontToBack() is set), then to the listener.
 */
public class Scene extends org.andengine.entity.Entity {
    private final List<org.andengine.entity.scene.ITouchArea> touchAreas = new ArrayList<>();
    private org.andengine.entity.scene.IOnSceneTouchListener sceneTouchListener;
    private boolean frontToBack;
    private boolean bindOnDown;
    private org.andengine.entity.scene.ITouchArea boundArea;

    public void registerTouchArea(org.andengine.entity.scene.ITouchArea area) {
        touchAreas.add(area);
    }

    public boolean unregisterTouchArea(org.andengine.entity.scene.ITouchArea area) {
        return touchAreas.remove(area);
    }

    public void clearTouchAreas() {
        touchAreas.clear();
    }

    public List<org.andengine.entity.scene.ITouchArea> getTouchAreas() {
        return touchAreas;
    }

    public void setOnSceneTouchListener(org.andengine.entity.scene.IOnSceneTouchListener listener) {
        sceneTouchListener = listener;
    }

    /** Draws nothing. */
    public void setBackground(org.andengine.entity.scene.background.SpriteBackground background) {
    }

    /** Draws nothing. */
    public void setBackgroundEnabled(boolean enabled) {
    }

    /** Later moves and the up go to the area that took the down. */
    public void setTouchAreaBindingOnActionDownEnabled(boolean enabled) {
        bindOnDown = enabled;
    }

    public void setOnAreaTouchTraversalFrontToBack() {
        frontToBack = true;
    }

    /** Teardown hooks; nothing to release. */
    public void ga() {
    }

    public void G() {
    }

    public boolean onSceneTouchEvent(org.andengine.input.touch.TouchEvent event) {
        if (event.isActionDown()) {
            boundArea = null;
        }
        if (boundArea != null) {
            org.andengine.entity.scene.ITouchArea area = boundArea;
            if (event.isActionUp()) {
                boundArea = null;
            }
            if (touchArea(area, event)) {
                return true;
            }
        } else {
            List<org.andengine.entity.scene.ITouchArea> areas = new ArrayList<>(touchAreas);
            for (int k = 0; k < areas.size(); k++) {
                org.andengine.entity.scene.ITouchArea area = areas.get(frontToBack ? areas.size() - 1 - k : k);
                if (area.contains(event.getX(), event.getY()) && touchArea(area, event)) {
                    if (bindOnDown && event.isActionDown()) {
                        boundArea = area;
                    }
                    return true;
                }
            }
        }
        return sceneTouchListener != null && sceneTouchListener.onSceneTouchEvent(this, event);
    }

    private static boolean touchArea(org.andengine.entity.scene.ITouchArea area, org.andengine.input.touch.TouchEvent event) {
        float localX = event.getX();
        float localY = event.getY();
        if (area instanceof org.andengine.entity.IEntity) {
            // The local point is the scene point minus the area's scene origin, with rotation and
            // scale ignored, which AndEngine's scene-to-local conversion applies.
            localX -= ((org.andengine.entity.IEntity) area).sceneX();
            localY -= ((org.andengine.entity.IEntity) area).sceneY();
        }
        return area.onAreaTouched(event, localX, localY);
    }
}
