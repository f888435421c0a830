// Stand-in for the Facebook SDK's com.facebook.login.LoginResult (host: Facebook sign-in).
// The stand-in never signs anyone in, so none is ever made.
package com.facebook.login;

/**
 * Empty, unlike the SDK's result, which carries the access token and the granted permissions.
 */
public class LoginResult {
}
