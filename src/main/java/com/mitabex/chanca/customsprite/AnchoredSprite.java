/*
 * Static-draw sprite that carries extra per-item state: a background sprite, a text label, an int
 * value, a text string, a selected flag and an anchor point, which it only stores.
 */
package com.mitabex.chanca.customsprite;

import android.graphics.PointF;

import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnchoredSprite extends org.andengine.entity.sprite.Sprite {
    /**
     * Public fields are set and read directly by other code; background and label start null.
     */
    public org.andengine.entity.sprite.Sprite background;
    public org.andengine.entity.text.Text label;
    private PointF anchor;
    public int value;
    public String text;
    public boolean selected;

    public AnchoredSprite(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject, DrawType.STATIC);
    }

    /**
     * Passes the region's getWidth() and getHeight() in the width and height positions instead of explicit sizes.
     */
    public AnchoredSprite(float pX, float pY, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pSpriteVertexBufferObject, DrawType.STATIC);
    }

    /**
     * The PointF is kept by reference, so getAnchor returns the same object and later changes by
     * the caller show through; it stays null until set.
     */
    public void setAnchor(PointF anchor) {
        this.anchor = anchor;
    }

    public PointF getAnchor() {
        return this.anchor;
    }
}
