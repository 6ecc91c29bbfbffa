/*
 * A mutable box for one value, read and written through the public field or the accessors.
 */
package com.lanvotro.instrument.internal;

public final class ValueHolder<V> {
    public V value;

    public ValueHolder() {
    }

    public ValueHolder(V value) {
        this.value = value;
    }

    public final V getValue() {
        return value;
    }

    public final void setValue(V value) {
        this.value = value;
    }
}
