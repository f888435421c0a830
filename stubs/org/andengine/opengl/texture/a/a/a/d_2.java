package org.andengine.opengl.texture.a.a.a;

import android.graphics.Bitmap;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource. */
public interface d_2 {
    /** On load bitmap. */
    Bitmap a(Bitmap.Config config);

    /** Deep copy. */
    org.andengine.opengl.texture.a.a.a.d_2 a();
}
