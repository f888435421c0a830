/*
 * Holds a tournament's name, start and end times and enabled flag, all fixed by the constructor,
 * plus a round start and end that callers fill in afterwards through setters.
 */
package client.app.core.model;

/**
 * A tournament's name, its times (in seconds) and whether it is open.
 */
public class TourInfo {
    private String name;
    private long startTime;
    private long endTime;
    private boolean enabled;
    /**
     * The constructor does not set roundStart or roundEnd, so both read as 0 until setRoundStart
     * and setRoundEnd are called.
     */
    private long roundStart;
    private long roundEnd;

    public TourInfo(String name, long startTime, long endTime, boolean enabled) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
        this.enabled = enabled;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getRoundStart() {
        return roundStart;
    }

    public void setRoundStart(long roundStart) {
        this.roundStart = roundStart;
    }

    public long getRoundEnd() {
        return roundEnd;
    }

    public void setRoundEnd(long roundEnd) {
        this.roundEnd = roundEnd;
    }
}
