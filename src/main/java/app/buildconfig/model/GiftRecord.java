/*
 * Immutable gift entry whose values are fixed by the constructor. date is kept as the string given
 * and is not parsed, and read has no setter.
 */
package app.buildconfig.model;

/**
 * One sent or received gift.
 */
public class GiftRecord {
    private int id;
    private String name;
    private int amount;
    private String date;
    private boolean read;

    public GiftRecord(int id, String name, int amount, String date, boolean read) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.date = date;
        this.read = read;
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isRead() {
        return read;
    }
}
