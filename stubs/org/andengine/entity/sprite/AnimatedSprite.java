package org.andengine.entity.sprite;

/**
 * Stand-in for AndEngine's AnimatedSprite. Nothing is drawn, so an animation with a listener
 * starts and finishes at once; the listener hears both.
 */
public class AnimatedSprite extends org.andengine.entity.sprite.TiledSprite {

    /** Animation listener. */
    public interface IAnimationListener {
        void onAnimationFinished(org.andengine.entity.sprite.AnimatedSprite sprite);

        void onAnimationStarted(org.andengine.entity.sprite.AnimatedSprite sprite, int initialLoopCount);

        void onAnimationLoopFinished(org.andengine.entity.sprite.AnimatedSprite sprite, int remainingLoopCount, int initialLoopCount);

        void onAnimationFrameChanged(org.andengine.entity.sprite.AnimatedSprite sprite, int oldFrameIndex, int newFrameIndex);
    }

    public AnimatedSprite(float x, float y, org.andengine.opengl.texture.region.ITiledTextureRegion region,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, region, vertexBufferObjectManager);
    }

    public void animate(long frameDurationMillis, int loopCount, IAnimationListener listener) {
        // A null listener throws here; AndEngine accepts null.
        listener.onAnimationStarted(this, loopCount);
        listener.onAnimationFinished(this);
    }

    /**
     * No-op; AndEngine cycles tiles every frameDurationMillis.
     */
    public void animate(long frameDurationMillis, boolean loop) {
    }
}
