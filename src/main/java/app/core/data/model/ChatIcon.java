/*
 * Immutable emotion record. drawableId is the icon resource, code is the text matched in chat, and
 * file with frameCount, width and height describes the animation sheet. All six values are fixed
 * by the constructor.
 */
package app.core.data.model;

/**
 * One chat emotion: its icon, the code sent in chat and its animation sheet.
 */
public class ChatIcon {
    private int drawableId;
    private String code;
    private int frameCount;
    private String file;
    /**
     * width and height are kept exactly as given; nothing here checks them against frameCount or
     * the sheet.
     */
    private int width;
    private int height;

    public ChatIcon(int drawableId, String code, int frameCount, String file, int width, int height) {
        this.drawableId = drawableId;
        this.code = code;
        this.frameCount = frameCount;
        this.file = file;
        this.width = width;
        this.height = height;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public String getCode() {
        return code;
    }

    public int getFrameCount() {
        return frameCount;
    }

    public String getFile() {
        return file;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
