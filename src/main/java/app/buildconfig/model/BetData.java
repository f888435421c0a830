/*
 * Immutable holder of one table's settings, fixed by the constructor and only read through
 * getters. A changed setting needs a new BetData.
 */
package app.buildconfig.model;

/**
 * The table settings the host sends: bet amount, turn time, the 411/417 and advanced flags.
 */
public class BetData {
    private boolean is411;
    private boolean advanced;
    private int duration;
    private int amount;
    private int autoPlayTime;
    private boolean is417;

    /**
     * The argument order differs from the field order: is417 comes last, after autoPlayTime.
     */
    public BetData(boolean is411, boolean advanced, int duration, int amount, int autoPlayTime, boolean is417) {
        this.is411 = is411;
        this.advanced = advanced;
        this.duration = duration;
        this.amount = amount;
        this.autoPlayTime = autoPlayTime;
        this.is417 = is417;
    }

    public boolean is411() {
        return is411;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmount() {
        return amount;
    }

    public boolean is417() {
        return is417;
    }

    public int getAutoPlayTime() {
        return autoPlayTime;
    }
}
