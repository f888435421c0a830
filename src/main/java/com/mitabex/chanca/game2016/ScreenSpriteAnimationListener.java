/*
 * Tracks a board animation through the shared isAnimating flag and cleans up once the animation
 * ends.
 */
package com.mitabex.chanca.game2016;

class ScreenSpriteAnimationListener implements org.andengine.entity.sprite.AnimatedSprite.IAnimationListener {
    final BoardActivity activity;
    final org.andengine.entity.sprite.AnimatedSprite sprite;
    final org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas texture;

    ScreenSpriteAnimationListener(BoardActivity a, org.andengine.entity.sprite.AnimatedSprite s, org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas t) {
        activity = a;
        sprite = s;
        texture = t;
    }

    /**
     * The flag is cleared and the sprite hidden before it is released, and texture.unload() runs last.
     */
    @Override
    public void onAnimationFinished(org.andengine.entity.sprite.AnimatedSprite s) {
        // The animation's end clears the flag set on start, so the board can tell that no
        // animation is running.
        activity.isAnimating = false;
        sprite.setVisible(false);
        activity.runRemoveCard(sprite);
        texture.unload();
    }

    @Override
    public void onAnimationStarted(org.andengine.entity.sprite.AnimatedSprite s, int currentFrameIndex) {
        // Set on the first frame and cleared only when the animation finishes, so a sprite that
        // never finishes leaves the flag true.
        activity.isAnimating = true;
    }

    /**
     * Loop and frame events need no action here.
     */
    @Override
    public void onAnimationLoopFinished(org.andengine.entity.sprite.AnimatedSprite s, int pInitialLoopCount, int pRemainingLoopCount) {

    }

    @Override
    public void onAnimationFrameChanged(org.andengine.entity.sprite.AnimatedSprite s, int pOldFrameIndex, int pNewFrameIndex) {

    }
}
