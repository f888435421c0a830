package com.app.game.model;

/**
 * One SMS top-up partner offer.
 */
public class SmsPack {
    public int money;
    public String des;

    public SmsPack(int money, String des) {
        this.money = money;
        this.des = des;
    }
}
