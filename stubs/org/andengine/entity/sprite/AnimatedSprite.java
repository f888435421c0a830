package org.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's AnimatedSprite. Nothing is drawn, so an animation with a listener
 * starts and finishes at once; the listener hears both.
 */
public class AnimatedSprite extends org.andengine.entity.sprite.TiledSprite {

    /** Animation listener. */
    public interface IAnimationListener {
        /** Finished. */
        void a(org.andengine.entity.sprite.AnimatedSprite sprite);

        /** Started. */
        void a(org.andengine.entity.sprite.AnimatedSprite sprite, int initialLoopCount);

        /** Loop finished. */
        void a(org.andengine.entity.sprite.AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount);

        /** Frame changed. */
        void b(org.andengine.entity.sprite.AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex);
    }

    public AnimatedSprite(float x, float y, org.andengine.opengl.texture.region.ITiledTextureRegion region,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    /** Animate. */
    public void a(long frameDurationMillis, int loopCount, IAnimationListener listener) {
        listener.a(this, loopCount);
        listener.a(this);
    }

    /** Animate. */
    public void a(long frameDurationMillis, boolean loop) {
    }
}
