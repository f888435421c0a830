package org.andengine.opengl.font;

/** Stand-in for AndEngine's FontManager; loads nothing. */
public class FontManager {
}
