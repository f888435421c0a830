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

    /**
     * This is empty here, while AndEngine's load hands the atlas to its TextureManager.
     */
    public void load() {
    }

    public void unload() {
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
