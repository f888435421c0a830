package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions. */
public class f {
    public static final f f = new f();
    public static final f b = new f();
}
