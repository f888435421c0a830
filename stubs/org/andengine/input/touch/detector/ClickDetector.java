package org.andengine.input.touch.detector;

/** Stand-in for AndEngine's ClickDetector: a down followed by an up is a click. */
public class ClickDetector {

    public interface IClickDetectorListener {
        void onClick(org.andengine.input.touch.detector.ClickDetector detector, int pointerId, float x, float y);
    }

    private final IClickDetectorListener listener;
    private boolean down;

    public ClickDetector(IClickDetectorListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(org.andengine.input.touch.TouchEvent event) {
        if (event.isActionDown()) {
            down = true;
        } else if (event.isActionUp() && down) {
            down = false;
            listener.onClick(this, 0, event.getX(), event.getY());
            return true;
        }
        return false;
    }
}
