/*
 * Holds one lucky-money envelope's fields exactly as the constructor receives them. Every field is
 * a String, amount and time included, so a caller that needs numbers has to parse them.
 */
package com.app.game.model;

/**
 * One lucky-money envelope of the credit list.
 */
public class LixiItem {
    public String amount;
    public String id;
    public String message;
    public String creditId;
    public String senderName;
    public String time;

    public LixiItem(String amount, String id, String message, String creditId, String senderName, String time) {
        this.amount = amount;
        this.id = id;
        this.message = message;
        this.creditId = creditId;
        this.senderName = senderName;
        this.time = time;
    }
}
