/*
 * Holds SDK server results in memory under a fixed set of keys, one value per key.
 */
package com.mitanor.sdk.data;

import java.util.EnumMap;
import java.util.Map;

/**
 * 注释 内存缓存
 */
public class Cache {
    public enum Key {
        REG_ACTIVE, PAY_CHANNEL
    }

    private static final Cache instance = new Cache();
    private final Map<Key, Object> values = new EnumMap<>(Key.class);

    public static Cache getInstance() {
        return instance;
    }

    /**
     * All three methods lock the one instance; get returns null for a key never put or since
     * cleared.
     */
    public synchronized Object get(Key key) {
        return values.get(key);
    }

    public synchronized void put(Key key, Object value) {
        values.put(key, value);
    }

    public synchronized void clear() {
        values.clear();
    }
}
