// Stand-in for the SmartFox 2X client library's typed key/value object: only the members this
// project calls.
package com.smartfoxserver.v2.entities.data;

public interface ISFSObject {

    void putByteArray(String key, byte[] value);

    /** null when the key is absent or holds another type. */
    byte[] getByteArray(String key);

    void putInt(String key, int value);

    /** null when the key is absent or holds another type. */
    Integer getInt(String key);

    void putUtfString(String key, String value);

    /** null when the key is absent or holds another type. */
    String getUtfString(String key);
}
