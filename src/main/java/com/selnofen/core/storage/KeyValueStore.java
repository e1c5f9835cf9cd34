package com.selnofen.core.storage;

/**
 * Typed key-value storage. Putting a null value throws NullPointerException; a missing key reads
 * as the given default.
 */
public interface KeyValueStore {
    void putBoolean(String key, Boolean value);

    void putDouble(String key, Double value);

    void putInteger(String key, Integer value);

    void putLong(String key, Long value);

    void putString(String key, String value);

    boolean contains(String key);

    Boolean getBoolean(String key, Boolean defaultValue);

    Double getDouble(String key, Double defaultValue);

    Integer getInteger(String key, Integer defaultValue);

    Long getLong(String key, Long defaultValue);

    String getString(String key, String defaultValue);

    void remove(String key);
}
