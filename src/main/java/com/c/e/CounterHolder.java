/*
 * Holds a shared lock object and two public static int counters.
 */
package com.c.e;

public final class CounterHolder {
    public static final Object LOCK = new Object();
    public static int counterA = 0;
    public static int counterB = 0;
}
