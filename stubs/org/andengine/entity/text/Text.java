package org.andengine.entity.text;

/** Stand-in for AndEngine's Text: keeps its text; its size is estimated from the font size. */
public class Text extends org.andengine.entity.Entity {
    private final org.andengine.opengl.font.Font font;
    private CharSequence text;

    public Text(float x, float y, org.andengine.opengl.font.Font font, CharSequence text,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
        this.font = font;
        this.text = text;
    }

    public Text(float x, float y, org.andengine.opengl.font.Font font, CharSequence text, int maxLength,
            org.andengine.opengl.vbo.VertexBufferObjectManager vertexBufferObjectManager) {
        // maxLength is dropped, so setText never throws; AndEngine throws OutOfCharactersException
        // past it.
        this(x, y, font, text, vertexBufferObjectManager);
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    public float getWidth() {
        return text.length() * font.size / 2;
    }

    public float getHeight() {
        return font.size;
    }
}
