/*
 * One shared main-Looper Handler lets any thread queue work for the UI thread.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {
    }

    public static void post(Runnable task) {
        // Returns at once; the task runs later.
        HANDLER.post(task);
    }
}
