/*
 * Touch handler giving the counterBadge press feedback: it grows to 1.1 scale on press and returns
 * to 1.0 on release.
 */
package com.mitabex.chanca.game2016;

class BoardSpriteListener implements org.andengine.entity.sprite.Sprite.TouchListener
{
    final BoardActivity activity;
    
    BoardSpriteListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void onTouch(final org.andengine.input.touch.TouchEvent event) {
        // Events other than down and up, such as moves, leave the scale unchanged.
        if (event.isActionDown()) {
            this.activity.counterBadge.setScale(1.1f);
        }
        else if (event.isActionUp()) {
            // Only this branch calls requestFirstDraw, after counterBadge is set back with 1.0.
            this.activity.counterBadge.setScale(1.0f);
            this.activity.requestFirstDraw();
        }
    }
}
