// Stand-in for the Facebook SDK's com.facebook.AccessToken (host: Facebook sign-in).
// There is no token unless a test's own call sets one with setCurrentAccessToken.
package com.facebook;

import java.util.Date;

public class AccessToken {
    private static AccessToken current;

    private final String token;
    private final Date expires;

    public AccessToken(String token, Date expires) {
        this.token = token;
        this.expires = expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        // The Facebook SDK prints a placeholder instead of the token unless token logging is
        // enabled; this stub prints the raw token.
        return "{AccessToken token:" + token + " expires:" + expires + "}";
    }
}
