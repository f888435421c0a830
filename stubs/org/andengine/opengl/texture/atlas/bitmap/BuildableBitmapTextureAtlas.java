package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas; build and load do nothing. */
public class BuildableBitmapTextureAtlas {
    public BuildableBitmapTextureAtlas(org.andengine.opengl.texture.TextureManager textureManager, int width, int height,
            org.andengine.opengl.texture.TextureOptions options) {
    }

    /** Build. */
    public void a(org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
    }

    /** Load. */
    public void d() {
    }
}
