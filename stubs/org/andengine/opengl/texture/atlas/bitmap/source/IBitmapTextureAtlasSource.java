package org.andengine.opengl.texture.atlas.bitmap.source;

import android.graphics.Bitmap;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource. */
public interface IBitmapTextureAtlasSource {
    Bitmap onLoadBitmap(Bitmap.Config config);

    org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource deepCopy();
}
