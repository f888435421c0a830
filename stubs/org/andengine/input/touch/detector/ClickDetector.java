package org.andengine.input.touch.detector;

/** Stand-in for AndEngine's ClickDetector: a down followed by an up is a click. */
public class ClickDetector {

    public interface IClickDetectorListener {
        void a(org.andengine.input.touch.detector.ClickDetector detector, int pointerId, float x, float y);
    }

    private final IClickDetectorListener listener;
    private boolean down;

    public ClickDetector(IClickDetectorListener listener) {
        this.listener = listener;
    }

    /** On touch event. */
    public boolean b(org.andengine.input.touch.TouchEvent event) {
        if (event.g()) {
            down = true;
        } else if (event.j() && down) {
            down = false;
            listener.a(this, 0, event.getX(), event.getY());
            return true;
        }
        return false;
    }
}
