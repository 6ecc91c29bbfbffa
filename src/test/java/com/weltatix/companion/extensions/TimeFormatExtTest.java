/*
 * Checks how H:MM:SS durations become hour-and-minute text: leftover seconds round the minutes up,
 * a zero hour is left out, and null gives an empty string.
 */
package com.weltatix.companion.extensions;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The durations the seat-back's catalogue gives (H:MM:SS) as the companion's lists show them. */
public class TimeFormatExtTest {

    @Test
    public void leftoverSecondsRoundTheMinutesUp() {
        // Fixing the default locale to English fixes the text the function produces.
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("1h 44m", TimeFormatExtKtKt.convertMinutesToHoursAndMinutes("1:44:00"));
        // One second past 1:44 rounds up to 45 minutes.
        assertEquals("1h 45m", TimeFormatExtKtKt.convertMinutesToHoursAndMinutes("1:44:01"));
    }

    @Test
    public void withoutHoursOnlyTheMinutesShow() {
        Locale.setDefault(Locale.ENGLISH);
        // 3 minutes 32 seconds rounds up to 4 minutes and shows no hour part.
        assertEquals("4m", TimeFormatExtKtKt.convertMinutesToHoursAndMinutes("0:03:32"));
    }

    @Test
    public void noDurationShowsNothing() {
        assertEquals("", TimeFormatExtKtKt.convertMinutesToHoursAndMinutes((String) null));
    }
}
