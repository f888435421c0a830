package com.app.game.model;

import org.json.JSONArray;

/**
 * Treasure balance: the dials left and the treasures on offer.
 */
public class BalanceInfo {
    public int amount;
    public JSONArray treasures;

    public BalanceInfo(int amount, JSONArray treasures) {
        this.amount = amount;
        this.treasures = treasures;
    }
}
