package com.app.game.model;

/**
 * Result of a token login (Facebook or device id).
 */
public class PromotionInfo {
    public int status;
    public String message;
    public String uid;
    public String username;
    public String token;
    public int noPass;
    // 0 = Facebook, 1 = device id
    public int source;

    public PromotionInfo(int status, String message, String uid, String username, String token) {
        this.status = status;
        this.message = message;
        this.uid = uid;
        this.username = username;
        this.token = token;
    }
}
