package com.app.game.model;

/**
 * Result of a mission claim or of opening a treasure chest.
 */
public class ChestReward {
    public int amount;
    public String message;
    public String count;
    public String rewardId;
    public int status;

    public ChestReward(int amount, String message, String count, String rewardId) {
        this.amount = amount;
        this.message = message;
        this.count = count;
        this.rewardId = rewardId;
    }
}
