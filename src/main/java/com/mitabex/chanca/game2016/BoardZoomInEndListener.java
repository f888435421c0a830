/*
 * Ties an Android view animation back to the board activity, which it holds for its whole
 * lifetime. onAnimationEnd fires once per end, so if this listener is attached to several
 * animations, hideAnimations is called once for each.
 */
package com.mitabex.chanca.game2016;

import android.view.animation.Animation;

/**
 * Only the end of an animation matters here. Each end event calls hideAnimations, while start
 * and repeat are ignored.
 */
class BoardZoomInEndListener implements Animation.AnimationListener {
    final BoardActivity activity;

    BoardZoomInEndListener(BoardActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        this.activity.hideAnimations();
    }
}
