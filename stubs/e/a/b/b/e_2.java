package e.a.b.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndEngine's Scene: keeps the touch areas and the scene touch listener and routes a
 * touch to the areas that contain it (front to back once va() is set), then to the listener.
 */
public class e_2 extends e.a.b.b_2 {
    private final List<e.a.b.b.d_2> touchAreas = new ArrayList<>();
    private e.a.b.b.c_2 sceneTouchListener;
    private boolean frontToBack;
    private boolean bindOnDown;
    private e.a.b.b.d_2 boundArea;

    /** Register touch area. */
    public void a(e.a.b.b.d_2 area) {
        touchAreas.add(area);
    }

    /** Unregister touch area. */
    public boolean b(e.a.b.b.d_2 area) {
        return touchAreas.remove(area);
    }

    /** Clear touch areas. */
    public void s() {
        touchAreas.clear();
    }

    public List<e.a.b.b.d_2> getTouchAreas() {
        return touchAreas;
    }

    /** Set scene touch listener. */
    public void a(e.a.b.b.c_2 listener) {
        sceneTouchListener = listener;
    }

    /** Set background: draws nothing. */
    public void a(e.a.b.b.a.g background) {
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

    public boolean onSceneTouchEvent(e.a.c.a.b_2 event) {
        if (event.g()) {
            boundArea = null;
        }
        if (boundArea != null) {
            e.a.b.b.d_2 area = boundArea;
            if (event.j()) {
                boundArea = null;
            }
            if (touchArea(area, event)) {
                return true;
            }
        } else {
            List<e.a.b.b.d_2> areas = new ArrayList<>(touchAreas);
            for (int k = 0; k < areas.size(); k++) {
                e.a.b.b.d_2 area = areas.get(frontToBack ? areas.size() - 1 - k : k);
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

    private static boolean touchArea(e.a.b.b.d_2 area, e.a.c.a.b_2 event) {
        float localX = event.getX();
        float localY = event.getY();
        if (area instanceof e.a.b.c_2) {
            localX -= ((e.a.b.c_2) area).sceneX();
            localY -= ((e.a.b.c_2) area).sceneY();
        }
        return area.a(event, localX, localY);
    }
}
