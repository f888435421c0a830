package e.a.b.b;

/** Stand-in for AndEngine's ITouchArea. */
public interface d_2 {
    /** Contains the scene point. */
    boolean j(float x, float y);

    /** On area touched. */
    boolean a(e.a.c.a.b_2 event, float localX, float localY);
}
