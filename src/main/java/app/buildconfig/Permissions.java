/*
 * Holds a single permission-name string, grouped in a nested holder class.
 */
package app.buildconfig;

public final class Permissions {

    public static final class MessagePermission {
        public static final String C2D_MESSAGE = "com.mitabex.chanca.permission.C2D_MESSAGE";
    }
}
