/*
 * Static-draw sprite that can resize itself around a text label; the shorter constructor takes its
 * size from the texture region.
 */
package com.mitabex.chanca.customsprite;

import org.andengine.opengl.vbo.DrawType;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class ActionSprite extends org.andengine.entity.sprite.Sprite {
    public ActionSprite(float pX, float pY, float pWidth, float pHeight, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pWidth, pHeight, pTextureRegion, pSpriteVertexBufferObject, DrawType.STATIC);
    }

    public ActionSprite(float pX, float pY, org.andengine.opengl.texture.region.ITextureRegion pTextureRegion, VertexBufferObjectManager pSpriteVertexBufferObject) {
        super(pX, pY, pTextureRegion.getWidth(), pTextureRegion.getHeight(), pTextureRegion, pSpriteVertexBufferObject, DrawType.STATIC);
    }

    /**
     * Empty text returns early and leaves the label and size as they were. Text over 30 characters
     * keeps its first 30 and gains "...", for 33 in all. The sprite then becomes 20 wider and 6
     * taller than the label, so a 100 by 24 label gives 120 by 30.
     */
    public void setTruncatedText(String text, org.andengine.entity.text.Text label) {
        if (text.length() == 0) {
            return;
        }
        if (text.length() > 30) {
            text = text.substring(0, 30) + "...";
        }
        label.setText(text);
        setWidth(label.getWidth() + 20.0f);
        setHeight(label.getHeight() + 6.0f);
    }
}
