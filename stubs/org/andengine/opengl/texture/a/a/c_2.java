package org.andengine.opengl.texture.a.a;

import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas; build and load do nothing. */
public class c_2 {
    public c_2(org.andengine.opengl.texture.TextureManager textureManager, int width, int height,
            org.andengine.opengl.texture.f options) {
    }

    /** Build. */
    public void a(org.andengine.opengl.texture.atlas.buildable.builder.b_2 builder)
            throws ITextureAtlasBuilder.TextureAtlasBuilderException {
    }

    /** Load. */
    public void d() {
    }
}
