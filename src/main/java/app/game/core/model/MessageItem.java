/*
 * Immutable mailbox entry; there is no setter to mark it read. getId is the value
 * DeleteMessageClickListener sends when a delete is asked for. read and time are kept as received.
 */
package app.game.core.model;

/**
 * A mailbox message.
 */
public class MessageItem {
    private int id;
    private int receiverId;
    private String name;
    private String content;
    private boolean read;
    private long time;

    public MessageItem(int id, int receiverId, String name, String content, boolean read, long time) {
        this.id = id;
        this.receiverId = receiverId;
        this.name = name;
        this.content = content;
        this.read = read;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public int getReceiverId() {
        return receiverId;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isRead() {
        return read;
    }

    public long getTime() {
        return time;
    }
}
