package e.a.c.a.b;

/** Stand-in for AndEngine's ClickDetector: a down followed by an up is a click. */
public class b_2 {

    public interface a_2 {
        void a(e.a.c.a.b.b_2 detector, int pointerId, float x, float y);
    }

    private final a_2 listener;
    private boolean down;

    public b_2(a_2 listener) {
        this.listener = listener;
    }

    /** On touch event. */
    public boolean b(e.a.c.a.b_2 event) {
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
