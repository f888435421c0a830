package org.andengine.opengl.texture.a.c;

/** Stand-in for AndEngine's BaseTextureAtlasSource; its size is set, and nothing reads it back. */
public class a_2 {
    public a_2(int x, int y, int width, int height) {
    }

    /** Set texture width. */
    public void d(int width) {
    }

    /** Set texture height. */
    public void c(int height) {
    }
}
