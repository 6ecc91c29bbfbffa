package com.lanvotro.instrument.internal;

import android.content.res.Resources;
import android.view.View;

/**
 * Small helpers of the instrumentation.
 */
public final class Utils {
    private Utils() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * One frame a line, as a stack trace prints.
     */
    public static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder sb = new StringBuilder();
        if (trace != null) for (StackTraceElement element : trace) sb.append("\tat ").append(element).append('\n');
        return sb.toString();
    }

    /**
     * The resource entry name of the view's id ("btnContinue"), or null when it has none.
     */
    public static String getViewIdName(View view) {
        int id = view.getId();
        if (id == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
