package org.andengine.entity.text;

/** Stand-in for AndEngine's Text: keeps its text; its size is estimated from the font size. */
public class a_2 extends e.a.b.b_2 {
    private final org.andengine.opengl.font.b_2 font;
    private CharSequence text;

    public a_2(float x, float y, org.andengine.opengl.font.b_2 font, CharSequence text,
            org.andengine.opengl.vbo.f vertexBufferObjectManager) {
        super(x, y);
        this.font = font;
        this.text = text;
    }

    public a_2(float x, float y, org.andengine.opengl.font.b_2 font, CharSequence text, int maxLength,
            org.andengine.opengl.vbo.f vertexBufferObjectManager) {
        this(x, y, font, text, vertexBufferObjectManager);
    }

    /** Set text. */
    public void a(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }

    /** Width. */
    public float c() {
        return text.length() * font.size / 2;
    }

    /** Height. */
    public float b() {
        return font.size;
    }
}
