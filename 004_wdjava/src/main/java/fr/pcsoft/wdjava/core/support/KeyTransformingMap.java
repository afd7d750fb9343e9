/*
 * HashMap whose put, remove, get and containsKey first run the key's toString through
 * StringComparator.normalize with the width given at construction, so keys that normalize alike
 * share one entry.
 */
package fr.pcsoft.wdjava.core.support;

import java.util.HashMap;

/**
 * Key transformer map.
 *
 * @param <T> The stored value type
 */
public class KeyTransformingMap<T> extends HashMap<String, T> {
    private int keyWidth = 0;

    public KeyTransformingMap(int keyWidth) {
        this.keyWidth = keyWidth;
    }

    /**
     * Calling toString makes a null key throw NullPointerException here.
     */
    private String normalizeKey(Object key) {
        return StringComparator.normalize(key.toString(), keyWidth, 0);
    }

    @Override
    public T put(String key, T value) {
        return super.put(this.normalizeKey(key), value);
    }

    @Override
    public T remove(Object key) {
        return super.remove(this.normalizeKey(key));
    }

    @Override
    public T get(Object key) {
        return super.get(this.normalizeKey(key));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(this.normalizeKey(key));
    }
}
