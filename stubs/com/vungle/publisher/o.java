// Stand-in for an obfuscated entry class of the Vungle publisher SDK (host: video ads), as
// MyApp names it: com.vungle.publisher.o with its static i() that returns the one instance.
package com.vungle.publisher;

public class o {
    private static final o instance = new o();

    public static o i() {
        return instance;
    }
}
