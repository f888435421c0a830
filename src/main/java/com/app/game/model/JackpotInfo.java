package com.app.game.model;

/**
 * Reply of a lucky-money transfer.
 */
public class JackpotInfo {
    public int status;
    public String message;

    public JackpotInfo(int status, String message) {
        this.status = status;
        this.message = message;
    }
}
