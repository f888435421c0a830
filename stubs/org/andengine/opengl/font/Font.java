package org.andengine.opengl.font;

/** Stand-in for AndEngine's Font: keeps its size. */
public class Font {
    public final float size;

    public Font(float size) {
        this.size = size;
    }

    /**
     * Does nothing; AndEngine's loads the font texture.
     */
    public void load() {
    }
}
