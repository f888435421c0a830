package org.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's Sprite: a touch area with a size (from its region or given) that it
 * hit-tests in scene coordinates, scaled about its centre. Draws nothing. A touch listener set on
 * it hears its area touches.
 */
public class c_2 extends e.a.b.b_2 implements e.a.b.b.d_2 {

    /** Touch listener of a sprite. */
    public interface a_2 {
        void a(e.a.c.a.b_2 event);
    }

    private float width;
    private float height;
    private a_2 touchListener;

    public c_2(float x, float y, float width, float height, org.andengine.opengl.texture.c.b_2 region,
            org.andengine.opengl.vbo.f vertexBufferObjectManager) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public c_2(float x, float y, float width, float height, org.andengine.opengl.texture.c.b_2 region,
            org.andengine.opengl.vbo.f vertexBufferObjectManager, org.andengine.opengl.vbo.DrawType drawType) {
        this(x, y, width, height, region, vertexBufferObjectManager);
    }

    public c_2(float x, float y, org.andengine.opengl.texture.c.b_2 region,
            org.andengine.opengl.vbo.f vertexBufferObjectManager) {
        this(x, y, region.c(), region.b(), region, vertexBufferObjectManager);
    }

    /** Width. */
    public float c() {
        return width;
    }

    /** Height. */
    public float b() {
        return height;
    }

    /** Set width. */
    public void c(float width) {
        this.width = width;
    }

    /** Set height. */
    public void b(float height) {
        this.height = height;
    }

    public void setTouchListener(a_2 listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean j(float x, float y) {
        float scaledWidth = width * p();
        float scaledHeight = height * p();
        float left = sceneX() + (width - scaledWidth) / 2;
        float top = sceneY() + (height - scaledHeight) / 2;
        return x >= left && x <= left + scaledWidth && y >= top && y <= top + scaledHeight;
    }

    @Override
    public boolean a(e.a.c.a.b_2 event, float localX, float localY) {
        if (touchListener == null) {
            return false;
        }
        touchListener.a(event);
        return true;
    }
}
