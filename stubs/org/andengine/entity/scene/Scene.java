package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Scene: keeps the touch areas and the scene touch listener and routes a
 * touch to the areas that contain it (front to back once va() is set), then to the listener.
 */
public class Scene extends org.andengine.entity.Entity {
    private final List<org.andengine.entity.scene.ITouchArea> touchAreas = new ArrayList<>();
    private org.andengine.entity.scene.IOnSceneTouchListener sceneTouchListener;
    private boolean frontToBack;
    private boolean bindOnDown;
    private org.andengine.entity.scene.ITouchArea boundArea;

    /** Register touch area. */
    public void a(org.andengine.entity.scene.ITouchArea area) {
        touchAreas.add(area);
    }

    /** Unregister touch area. */
    public boolean b(org.andengine.entity.scene.ITouchArea area) {
        return touchAreas.remove(area);
    }

    /** Clear touch areas. */
    public void s() {
        touchAreas.clear();
    }

    public List<org.andengine.entity.scene.ITouchArea> getTouchAreas() {
        return touchAreas;
    }

    /** Set scene touch listener. */
    public void a(org.andengine.entity.scene.IOnSceneTouchListener listener) {
        sceneTouchListener = listener;
    }

    /** Set background: draws nothing. */
    public void a(org.andengine.entity.scene.background.SpriteBackground background) {
    }

    /** Background enabled: draws nothing. */
    public void g(boolean enabled) {
    }

    /** Touch area binding on action down: later moves and the up go to the area that took the down. */
    public void i(boolean enabled) {
        bindOnDown = enabled;
    }

    /** Area touch traversal front to back. */
    public void va() {
        frontToBack = true;
    }

    /** Teardown hooks; nothing to release. */
    public void ga() {
    }

    public void G() {
    }

    public boolean onSceneTouchEvent(org.andengine.input.touch.TouchEvent event) {
        if (event.g()) {
            boundArea = null;
        }
        if (boundArea != null) {
            org.andengine.entity.scene.ITouchArea area = boundArea;
            if (event.j()) {
                boundArea = null;
            }
            if (touchArea(area, event)) {
                return true;
            }
        } else {
            List<org.andengine.entity.scene.ITouchArea> areas = new ArrayList<>(touchAreas);
            for (int k = 0; k < areas.size(); k++) {
                org.andengine.entity.scene.ITouchArea area = areas.get(frontToBack ? areas.size() - 1 - k : k);
                if (area.j(event.getX(), event.getY()) && touchArea(area, event)) {
                    if (bindOnDown && event.g()) {
                        boundArea = area;
                    }
                    return true;
                }
            }
        }
        return sceneTouchListener != null && sceneTouchListener.a(this, event);
    }

    private static boolean touchArea(org.andengine.entity.scene.ITouchArea area, org.andengine.input.touch.TouchEvent event) {
        float localX = event.getX();
        float localY = event.getY();
        if (area instanceof org.andengine.entity.IEntity) {
            localX -= ((org.andengine.entity.IEntity) area).sceneX();
            localY -= ((org.andengine.entity.IEntity) area).sceneY();
        }
        return area.a(event, localX, localY);
    }
}
