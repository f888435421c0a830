/*
 * Marks the board as animating from the first frame to the end, then hides the sprite, hands it to
 * runRemoveCard and unloads its texture.
 */
package com.mitabex.chanca.game2016;

class SpriteAnimationListener implements org.andengine.entity.sprite.AnimatedSprite.IAnimationListener {
    final BoardActivity activity;
    final org.andengine.entity.sprite.AnimatedSprite sprite;
    final org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas texture;

    SpriteAnimationListener(BoardActivity a, org.andengine.entity.sprite.AnimatedSprite s, org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas t) {
        activity = a;
        sprite = s;
        texture = t;
    }

    @Override
    public void onAnimationFinished(org.andengine.entity.sprite.AnimatedSprite s) {
        // Clears the shared isAnimating flag, then hides and releases the sprite before
        // texture.unload().
        activity.isAnimating = false;
        // Hiding the sprite first keeps it from being drawn before runRemoveCard removes it.
        sprite.setVisible(false);
        activity.runRemoveCard(sprite);
        texture.unload();
    }

    @Override
    public void onAnimationStarted(org.andengine.entity.sprite.AnimatedSprite s, int currentFrameIndex) {
        // Each start raises the flag, and only onAnimationFinished lowers it.
        activity.isAnimating = true;
    }

    /**
     * Loop and frame changes need no handling.
     */
    @Override
    public void onAnimationLoopFinished(org.andengine.entity.sprite.AnimatedSprite s, int pInitialLoopCount, int pRemainingLoopCount) {

    }

    @Override
    public void onAnimationFrameChanged(org.andengine.entity.sprite.AnimatedSprite s, int pOldFrameIndex, int pNewFrameIndex) {

    }
}
