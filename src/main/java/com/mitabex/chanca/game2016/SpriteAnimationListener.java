package com.mitabex.chanca.game2016;

/**
 * Animation callbacks for a board sprite. These bodies match ScreenSpriteAnimationListener.
 */
class SpriteAnimationListener implements org.andengine.entity.sprite.a_2.a_3 {
    final BoardActivity activity;
    final org.andengine.entity.sprite.a_2 sprite;
    final org.andengine.opengl.texture.a.a.a_2 texture;

    SpriteAnimationListener(BoardActivity a, org.andengine.entity.sprite.a_2 s, org.andengine.opengl.texture.a.a.a_2 t) {
        activity = a;
        sprite = s;
        texture = t;
    }

    @Override
    public void a(org.andengine.entity.sprite.a_2 s) {
        // Clears the shared isAnimating flag, then hides and releases the sprite before
        // texture.a().
        activity.isAnimating = false;
        sprite.setVisible(false);
        BoardActivity.access$8000(activity, sprite);
        texture.a();
    }

    @Override
    public void a(org.andengine.entity.sprite.a_2 s, int currentFrameIndex) {
        // Raised on every frame callback, so the flag stays true while frames arrive.
        activity.isAnimating = true;
    }

    @Override
    public void a(org.andengine.entity.sprite.a_2 s, int pInitialLoopCount, int pRemainingLoopCount) {

    }

    @Override
    public void b(org.andengine.entity.sprite.a_2 s, int pOldFrameIndex, int pNewFrameIndex) {

    }
}
