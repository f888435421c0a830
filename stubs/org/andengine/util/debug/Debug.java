package org.andengine.util.debug;

/** Stand-in for AndEngine's Debug. */
public class Debug {
    public static void e(Throwable throwable) {
        // Stderr here; AndEngine logs to Logcat.
        throwable.printStackTrace();
    }
}
