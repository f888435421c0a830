package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: keeps its size. */
public class b_2 {
    public final float size;

    public b_2(float size) {
        this.size = size;
    }

    /** Load. */
    public void d() {
    }
}
