package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions. */
public class TextureOptions {
    /**
     * Holds no filter settings.
     */
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
    public static final TextureOptions BILINEAR = new TextureOptions();
}
