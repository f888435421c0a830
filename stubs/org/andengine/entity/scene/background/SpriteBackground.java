package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's SpriteBackground; draws nothing. */
public class SpriteBackground {
    public SpriteBackground(org.andengine.entity.sprite.Sprite sprite) {
    }
}
