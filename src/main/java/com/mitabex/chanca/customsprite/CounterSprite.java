/*
 * Static-draw sprite holding two integers and a flag that other code sets and reads through plain
 * accessors; nothing here ties them to drawing.
 */
package com.mitabex.chanca.customsprite;

import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class CounterSprite extends org.andengine.entity.sprite.Sprite {
    /**
     * Both values start at 0 and the flag starts at false, so a getter called before any setter
     * returns those defaults.
     */
    private int primaryValue;
    private int secondaryValue;
    private boolean flagged;

    public CounterSprite(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject, DrawType.STATIC);
    }

    /**
     * Passes the region's getWidth() and getHeight() in the width and height positions.
     */
    public CounterSprite(float pX, float pY, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pSpriteVertexBufferObject, DrawType.STATIC);
    }

    /**
     * The setters accept any int, including negatives, with no checks or side effects.
     */
    public void setPrimaryValue(int value) {
        this.primaryValue = value;
    }

    public void setSecondaryValue(int value) {
        this.secondaryValue = value;
    }

    public void setFlagged(boolean v) {
        this.flagged = v;
    }

    public int getPrimaryValue() {
        return this.primaryValue;
    }

    public int getSecondaryValue() {
        return this.secondaryValue;
    }

    public boolean isFlagged() {
        return this.flagged;
    }
}
