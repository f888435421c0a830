package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder. */
public class b_2 {
    public b_2(int sourceSpacing, int sourcePadding, int borderSpacing) {
    }
}
