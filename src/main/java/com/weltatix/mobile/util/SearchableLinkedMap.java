/*
 * Adds position-based lookup to a LinkedHashMap by walking its entries in insertion order.
 */
package com.weltatix.mobile.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchableLinkedMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * Costs pos steps; a negative or out-of-range pos gives null.
     */
    public Map.Entry<K, V> getEntry(int pos) {
        int i = 0;
        for (Map.Entry<K, V> entry : entrySet()) {
            if (i++ == pos) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Key and value must be Strings, else the casts throw.
     */
    public List<String> getKeyValue(int pos) {
        Map.Entry e = getEntry(pos);
        if (e == null) {
            return null;
        }
        ArrayList<String> item = new ArrayList<>();
        item.add((String) e.getKey());
        item.add((String) e.getValue());
        return item;

    }
}
