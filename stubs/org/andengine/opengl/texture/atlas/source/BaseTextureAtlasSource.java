package org.andengine.opengl.texture.atlas.source;

/** Stand-in for AndEngine's BaseTextureAtlasSource; its size is set, and nothing reads it back. */
public class BaseTextureAtlasSource {
    public BaseTextureAtlasSource(int x, int y, int width, int height) {
    }

    public void setTextureWidth(int width) {
    }

    public void setTextureHeight(int height) {
    }
}
