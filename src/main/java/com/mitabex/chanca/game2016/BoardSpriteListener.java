package com.mitabex.chanca.game2016;

class BoardSpriteListener implements org.andengine.entity.sprite.Sprite.TouchListener
{
    final BoardActivity activity;
    
    BoardSpriteListener(final BoardActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void a(final org.andengine.input.touch.TouchEvent event) {
        if (event.g()) {
            this.activity.counterBadge.o(1.1f);
        }
        else if (event.j()) {
            // Only this branch calls requestFirstDraw, after counterBadge is set back with 1.0.
            this.activity.counterBadge.o(1.0f);
            this.activity.requestFirstDraw();
        }
    }
}
