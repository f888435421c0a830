package org.andengine.opengl.texture.c;

import android.graphics.Bitmap;

/** Stand-in for AndEngine's TextureRegionFactory: a region keeps the size it is cut at. */
public class e_2 {
    /** Extract from texture. */
    public static org.andengine.opengl.texture.c.b_2 a(org.andengine.opengl.texture.a.a.a_2 atlas, int x, int y,
            int width, int height) {
        return new org.andengine.opengl.texture.c.b_2(width, height);
    }

    /** Extract from texture. */
    public static org.andengine.opengl.texture.c.b_2 a(org.andengine.opengl.texture.a.a.a_2 atlas, int x, int y,
            int width, int height, boolean rotated) {
        return new org.andengine.opengl.texture.c.b_2(width, height);
    }

    /** Create from source: the region takes the source bitmap's size. */
    public static org.andengine.opengl.texture.c.b_2 a(org.andengine.opengl.texture.a.a.a_2 atlas,
            org.andengine.opengl.texture.a.a.a.d_2 source, int x, int y) {
        Bitmap bitmap = source.a(Bitmap.Config.ARGB_8888);
        return new org.andengine.opengl.texture.c.b_2(bitmap.getWidth(), bitmap.getHeight());
    }
}
