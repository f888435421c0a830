package e.a.b.b;

/** Stand-in for AndEngine's IOnSceneTouchListener. */
public interface c_2 {
    boolean a(e.a.b.b.e_2 scene, e.a.c.a.b_2 event);
}
