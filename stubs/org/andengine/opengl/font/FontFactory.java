package org.andengine.opengl.font;

import android.content.res.AssetManager;

/** Stand-in for AndEngine's FontFactory: a font keeps its size; nothing is loaded. */
public class FontFactory {
    /**
     * Ignored; AndEngine prefixes later font paths with it.
     */
    public static void setAssetBasePath(String basePath) {
    }

    public static org.andengine.opengl.font.Font createFromAsset(FontManager fontManager, org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas,
            AssetManager assets, String file, float size, boolean antiAlias, int color) {
        return new org.andengine.opengl.font.Font(size);
    }
}
