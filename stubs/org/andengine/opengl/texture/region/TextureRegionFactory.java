package org.andengine.opengl.texture.region;

import android.graphics.Bitmap;

/** Stand-in for AndEngine's TextureRegionFactory: a region keeps the size it is cut at. */
public class TextureRegionFactory {
    public static org.andengine.opengl.texture.region.ITextureRegion extractFromTexture(org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas, int x, int y,
            int width, int height) {
        // Keeps only the size; AndEngine's region also records the atlas and x, y.
        return new org.andengine.opengl.texture.region.ITextureRegion(width, height);
    }

    public static org.andengine.opengl.texture.region.ITextureRegion extractFromTexture(org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas, int x, int y,
            int width, int height, boolean rotated) {
        // rotated is ignored here.
        return new org.andengine.opengl.texture.region.ITextureRegion(width, height);
    }

    /** The region takes the source bitmap's size. */
    public static org.andengine.opengl.texture.region.ITextureRegion createFromSource(org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas,
            org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource source, int x, int y) {
        Bitmap bitmap = source.onLoadBitmap(Bitmap.Config.ARGB_8888);
        return new org.andengine.opengl.texture.region.ITextureRegion(bitmap.getWidth(), bitmap.getHeight());
    }
}
