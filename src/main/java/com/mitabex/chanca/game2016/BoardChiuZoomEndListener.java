/*
 * Animation listener that calls BoardActivity.hideAnimations when the animation it is attached to
 * ends.
 */
package com.mitabex.chanca.game2016;

import android.view.animation.Animation;

class BoardChiuZoomEndListener implements Animation.AnimationListener
{
    /**
     * The owner whose hideAnimations runs at the end; it is held for the listener's whole
     * lifetime.
     */
    final BoardActivity activity;
    
    BoardChiuZoomEndListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    /**
     * Start and repeat are ignored, so hideAnimations runs once for each end.
     */
    public void onAnimationEnd(final Animation animation) {
        this.activity.hideAnimations();
    }
    
    public void onAnimationRepeat(final Animation animation) {
    }
    
    public void onAnimationStart(final Animation animation) {
    }
}
