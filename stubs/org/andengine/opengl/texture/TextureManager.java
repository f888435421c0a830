package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureManager; loads nothing. */
public class TextureManager {
}
