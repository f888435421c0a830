/*
 * Public, mutable fields set by the constructor. The icon ints are stored as the caller passes
 * them, and nothing checks them against real resources.
 */
package app.game.data.model;

/**
 * One lucky-money level: its id, amount and icons.
 */
public class LixiLevel {
    public int id;
    public int amountIcon;
    public int typeIcon;
    public int amount;
    public int iconResId;

    public LixiLevel(int id, int amountIcon, int typeIcon, int amount, int iconResId) {
        this.id = id;
        this.amountIcon = amountIcon;
        this.typeIcon = typeIcon;
        this.amount = amount;
        this.iconResId = iconResId;
    }
}
