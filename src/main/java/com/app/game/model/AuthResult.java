package com.app.game.model;

/**
 * Reply of the password login and register requests.
 */
public class AuthResult {
    public String err;
    public int status;
    public String sid;
    public String uid;

    public AuthResult(String err, int status) {
        this.err = err;
        this.status = status;
    }

    public int code() {
        return status;
    }

    public String message() {
        return err;
    }
}
