/*
 * Adds position-based lookup to a LinkedHashMap, counting entries in insertion order.
 */
package ir.jalratro.pdialogs.datepicker;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class IndexedLinkedHashMap<K,V> extends LinkedHashMap<K,V> {

    public V valueAt(int i) {
        Map.Entry<K,V> entry = entryAt(i);
        return entry == null ? null :  entry.getValue();
    }

    public K keyAt(int i) {
        Map.Entry<K,V> entry = entryAt(i);
        return entry == null ? null : entry.getKey();
    }

    /**
     * Walks the entries from the start on every call, so cost grows with i; an i below 0 or at or
     * past size() returns null, and so do keyAt and valueAt.
     */
    public Map.Entry<K,V> entryAt(int i) {
        Map.Entry<K,V> entry = null;
        Set<Map.Entry<K,V>> entries = entrySet();
        int c = 0;
        for (Iterator<Map.Entry<K, V>> iterator = entries.iterator(); iterator.hasNext();) {
            entry = iterator.next();
            if (c++ == i) {
                return entry;
            }
        }
        return null;
    }
}
