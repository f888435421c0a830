package org.andengine.opengl.texture.atlas.bitmap;

/** Stand-in for AndEngine's BitmapTextureAtlas: keeps its size; load and unload do nothing. */
public class BitmapTextureAtlas {
    private final int width;
    private final int height;

    public BitmapTextureAtlas(org.andengine.opengl.texture.TextureManager textureManager, int width, int height,
            org.andengine.opengl.texture.TextureOptions options) {
        this.width = width;
        this.height = height;
    }

    /** Load. */
    public void d() {
    }

    /** Unload. */
    public void a() {
    }

    /** Width. */
    public int c() {
        return width;
    }

    /** Height. */
    public int b() {
        return height;
    }
}
