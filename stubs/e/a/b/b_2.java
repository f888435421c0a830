package e.a.b;

/** Stand-in for AndEngine's Entity. */
public class b_2 extends c_2 {
    public b_2() {
        super(0, 0);
    }

    protected b_2(float x, float y) {
        super(x, y);
    }
}
