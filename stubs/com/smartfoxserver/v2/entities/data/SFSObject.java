// Stand-in for the SmartFox 2X client library's SFSObject: a typed map (insertion order kept).
package com.smartfoxserver.v2.entities.data;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

public class SFSObject implements ISFSObject {

    private final Map<String, Object> data = new LinkedHashMap<>();

    public SFSObject() {
    }

    private <T> T get(String key, Class<T> type) {
        Object value = data.get(key);
        // A key that holds another type gives null in this stub. The library's SFSObject casts the
        // stored value instead, which throws ClassCastException.
        return type.isInstance(value) ? type.cast(value) : null;
    }

    @Override
    public void putByteArray(String key, byte[] value) {
        data.put(key, value);
    }

    @Override
    public byte[] getByteArray(String key) {
        return get(key, byte[].class);
    }

    @Override
    public void putInt(String key, int value) {
        data.put(key, value);
    }

    @Override
    public Integer getInt(String key) {
        return get(key, Integer.class);
    }

    @Override
    public void putUtfString(String key, String value) {
        data.put(key, value);
    }

    @Override
    public String getUtfString(String key) {
        return get(key, String.class);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : data.entrySet()) {
            if (sb.length() > 1) sb.append(", ");
            Object v = e.getValue();
            sb.append(e.getKey()).append('=').append(v instanceof byte[] ? Arrays.toString((byte[]) v) : v);
        }
        return sb.append('}').toString();
    }
}
