/*
 * Four public, mutable fields set by the constructor. BankActivity's default tab lists these
 * products two per row.
 */
package app.game.client.model;

/**
 * One in-app purchase product of the cash-in list.
 */
public class IapProduct {
    public String sku;
    public String price;
    public String quan;
    public int bonus;

    public IapProduct(String sku, String price, String quan, int bonus) {
        this.sku = sku;
        this.price = price;
        this.quan = quan;
        this.bonus = bonus;
    }
}
