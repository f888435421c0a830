/*
 * Pairs an index with a value; both are fixed at construction.
 */
package app.buildconfig.model;

/**
 * One numbered slot of the lobby and its value.
 */
public class SlotInfo {
    private int index;
    private int value;

    public SlotInfo(int index, int value) {
        this.index = index;
        this.value = value;
    }
}
