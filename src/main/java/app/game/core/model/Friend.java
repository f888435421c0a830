/*
 * Holds one friend or request entry. The three-argument constructor leaves online false and
 * location null. The five-argument one chains to it and then fills both.
 */
package app.game.core.model;

/**
 * A friend, or a friend request.
 */
public class Friend {
    /**
     * Stored as given; nothing here fixes its unit.
     */
    private long time;
    private int uid;
    private boolean online;
    private String name;
    private String location;

    public Friend(long time, int uid, String name) {
        this.time = time;
        this.uid = uid;
        this.name = name;
    }

    public Friend(long time, int uid, boolean online, String name, String location) {
        this(time, uid, name);
        this.online = online;
        this.location = location;
    }

    public long getTime() {
        return time;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public boolean isOnline() {
        return online;
    }
}
