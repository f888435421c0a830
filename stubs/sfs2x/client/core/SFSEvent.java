// Stand-in for the SmartFox 2X client library's event type names (the ones this project uses).
package sfs2x.client.core;

public class SFSEvent {

    public static final String CONNECTION = "connection";
    public static final String CONNECTION_LOST = "connectionLost";
    public static final String LOGIN = "login";
    public static final String LOGIN_ERROR = "loginError";
    public static final String ROOM_JOIN = "roomJoin";
    public static final String USER_ENTER_ROOM = "userEnterRoom";
    public static final String USER_EXIT_ROOM = "userExitRoom";
    public static final String PUBLIC_MESSAGE = "publicMessage";
    public static final String EXTENSION_RESPONSE = "extensionResponse";
}
