/*
 * Holds the notice dialog's version, link, message and type as public fields that the constructor
 * sets.
 */
package com.app.game.model;

/**
 * The notice dialog of the app config.
 */
public class DialogInfo {
    public int version;
    public String link;
    public String message;
    public int type;

    public DialogInfo(int version, String link, String message, int type) {
        this.version = version;
        this.link = link;
        this.message = message;
        this.type = type;
    }
}
