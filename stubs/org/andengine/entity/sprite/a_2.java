package org.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's AnimatedSprite. Nothing is drawn, so an animation with a listener
 * starts and finishes at once; the listener hears both.
 */
public class a_2 extends org.andengine.entity.sprite.d_2 {

    /** Animation listener. */
    public interface a_3 {
        /** Finished. */
        void a(org.andengine.entity.sprite.a_2 sprite);

        /** Started. */
        void a(org.andengine.entity.sprite.a_2 sprite, int initialLoopCount);

        /** Loop finished. */
        void a(org.andengine.entity.sprite.a_2 sprite, int remainingLoopCount, int initialLoopCount);

        /** Frame changed. */
        void b(org.andengine.entity.sprite.a_2 sprite, int oldFrameIndex, int newFrameIndex);
    }

    public a_2(float x, float y, org.andengine.opengl.texture.c.c_2 region,
            org.andengine.opengl.vbo.f vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** Animate. */
    public void a(long frameDurationMillis, int loopCount, a_3 listener) {
        listener.a(this, loopCount);
        listener.a(this);
    }

    /** Animate. */
    public void a(long frameDurationMillis, boolean loop) {
    }
}
