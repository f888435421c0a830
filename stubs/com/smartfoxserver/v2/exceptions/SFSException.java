// Stand-in for the SmartFox 2X client library's checked exception (the library is not on a
// public registry). Thrown by ByteArray when a read runs past the data.
package com.smartfoxserver.v2.exceptions;

public class SFSException extends Exception {

    public SFSException(String message) {
        super(message);
    }
}
