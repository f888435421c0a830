package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource. */
public interface IBitmapTextureAtlasSource {
    /** On load bitmap. */
    Bitmap a(Bitmap.Config config);

    /** Deep copy. */
    org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource a();
}
