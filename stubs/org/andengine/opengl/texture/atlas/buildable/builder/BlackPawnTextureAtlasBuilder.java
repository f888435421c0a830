package org.andengine.opengl.texture.atlas.buildable.builder;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder. */
public class BlackPawnTextureAtlasBuilder {
    /**
     * Arguments are ignored.
     */
    public BlackPawnTextureAtlasBuilder(int sourceSpacing, int sourcePadding, int borderSpacing) {
    }
}
