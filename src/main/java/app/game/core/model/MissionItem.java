/*
 * Mission row whose only changing state is status, set through setStatus, plus the public type and
 * url fields. Every other value is fixed by the constructor.
 */
package app.game.core.model;

/**
 * A mission of the mission list.
 */
public class MissionItem {
    private String id;
    private String title;
    private String reward;
    private String desc;
    /**
     * total is the string given while progress is an int, so comparing the two needs a parse by
     * the caller.
     */
    private String total;
    private int status;
    private int progress;
    public String type;
    public String url;

    public MissionItem(String id, String title, String reward, String desc, String total, int status,
            int progress, String type, String url) {
        this.id = id;
        this.title = title;
        this.reward = reward;
        this.desc = desc;
        this.total = total;
        this.status = status;
        this.progress = progress;
        this.type = type;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getReward() {
        return reward;
    }

    public String getTotal() {
        return total;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
