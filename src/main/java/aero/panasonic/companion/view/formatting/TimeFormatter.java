/*
 * Formats a minute count as hours plus minutes, appending unit suffixes read from the stored
 * Context's string resources.
 */
package aero.panasonic.companion.view.formatting;

import aero.panasonic.companion.R;

import android.content.Context;

/**
 * Time Formatting class.
 */
public class TimeFormatter
{

    private final Context context;

    public TimeFormatter (final Context context)
    {
        this.context = context;
    }

    public String formatMinutesToHM (final int minutes)
    {
        final int h = minutes / 60;
        final int m = minutes % 60;
        // Negative minutes give negative parts, clamped to 0; 135 gives 2 and 15.
        return Math.max(0, h) + context.getString(R.string.pacm_flight_h) + " " + Math.max(0, m) + context.getString(R.string.pacm_flight_m);
    }

}
