package org.andengine.opengl.vbo;

/** Stand-in for AndEngine's VertexBufferObjectManager; holds nothing. */
public class VertexBufferObjectManager {
}
