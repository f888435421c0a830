package org.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's Sprite: a touch area with a size (from its region or given) that it
 * hit-tests in scene coordinates, scaled about its centre. Draws nothing. A touch listener set on
 * it hears its area touches.
 */
public class Sprite extends org.andengine.entity.Entity implements org.andengine.entity.scene.ITouchArea {

    /** Touch listener of a sprite. */
    public interface TouchListener {
        void onTouch(org.andengine.input.touch.TouchEvent event);
    }

    private float width;
    private float height;
    private TouchListener touchListener;

    public Sprite(float x, float y, float width, float height, org.andengine.opengl.texture.region.ITextureRegion region,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
        this.width = width;
        this.height = height;
    }

    public Sprite(float x, float y, float width, float height, org.andengine.opengl.texture.region.ITextureRegion region,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager, org.andengine.opengl.vbo.DrawType drawType) {
        this(x, y, width, height, region, vertexBufferObjectManager);
    }

    public Sprite(float x, float y, org.andengine.opengl.texture.region.ITextureRegion region,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        this(x, y, region.getWidth(), region.getHeight(), region, vertexBufferObjectManager);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setTouchListener(TouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public boolean contains(float x, float y) {
        // Ignores rotation, which AndEngine includes when it converts the point through the full
        // scene transform.
        float scaledWidth = width * getScale();
        float scaledHeight = height * getScale();
        float left = sceneX() + (width - scaledWidth) / 2;
        float top = sceneY() + (height - scaledHeight) / 2;
        return x >= left && x <= left + scaledWidth && y >= top && y <= top + scaledHeight;
    }

    @Override
    public boolean onAreaTouched(org.andengine.input.touch.TouchEvent event, float localX, float localY) {
        if (touchListener == null) {
            return false;
        }
        touchListener.onTouch(event);
        return true;
    }
}
