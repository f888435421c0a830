package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory. A region takes the size of its
 * asset image (read from the bounds only; 0 when the asset can't be read), split into tiles.
 */
public class BitmapTextureAtlasTextureRegionFactory {
    private static String assetBasePath = "";

    /**
     * Any string is accepted; AndEngine throws IllegalArgumentException unless it is empty or ends
     * with '/'.
     */
    public static void setAssetBasePath(String basePath) {
        assetBasePath = basePath;
    }

    public static org.andengine.opengl.texture.region.ITextureRegion createFromAsset(org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas, Context context,
            String path, int x, int y) {
        return createTiledFromAsset(atlas, context.getAssets(), path, x, y, 1, 1);
    }

    public static org.andengine.opengl.texture.region.TiledTextureRegion createTiledFromAsset(org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas, Context context,
            String path, int x, int y, int columns, int rows) {
        return createTiledFromAsset(atlas, context.getAssets(), path, x, y, columns, rows);
    }

    public static org.andengine.opengl.texture.region.TiledTextureRegion createTiledFromAsset(org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas atlas, Context context,
            String path, int columns, int rows) {
        return tiled(context.getAssets(), path, columns, rows);
    }

    public static org.andengine.opengl.texture.region.TiledTextureRegion createTiledFromAsset(org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas atlas, AssetManager assets,
            String path, int x, int y, int columns, int rows) {
        // Ignores the atlas and x, y; AndEngine draws the image into the atlas at that point.
        return tiled(assets, path, columns, rows);
    }

    private static org.andengine.opengl.texture.region.TiledTextureRegion tiled(AssetManager assets, String path, int columns, int rows) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try {
            InputStream in = assets.open(assetBasePath + path);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
        } catch (Exception ex) {
            org.andengine.util.debug.Debug.e(ex);
        }
        return new org.andengine.opengl.texture.region.TiledTextureRegion(Math.max(bounds.outWidth, 0) / columns,
                Math.max(bounds.outHeight, 0) / rows, columns * rows);
    }
}
