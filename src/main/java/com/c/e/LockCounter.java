/*
 * Holds one public static int counter and a shared lock object.
 */
package com.c.e;

public final class LockCounter {
    public static int counter = 0;
    public static final Object LOCK = new Object();
}
