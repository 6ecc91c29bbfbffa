/*
 * Small string helpers: blank and equality checks, plus two rewrites of short duration text into
 * spelled-out hour and minute words for spoken readout, with unit words taken from app string
 * resources.
 */
package aero.panasonic.companion.util;

import aero.panasonic.companion.R;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtils {

    /*
     * @param s string.
     * @return Is empty (boolean).
     */
    public static boolean isEmpty(String s) {
        // Whitespace-only input counts as empty, e.g. "  " gives true.
        return s == null || s.trim().equals("");
    }

    public static boolean equals (Object a, Object b) {
        // a must not be null or this throws NullPointerException; b may be null.
        return a.equals(b);
    }

    public static String minuteConversionTalkback(String duration,Context context){

        String response = null;
        if(duration!=null) {
            Pattern pattern = Pattern.compile("[0-9]{1,2}"+context.getString(R.string.pacm_m));
            Pattern patternTime = Pattern.compile("[0-9]{1,2}"+context.getString(R.string.pacm_h));

            Matcher patternTimeMatcher = patternTime.matcher(duration);
            // Any hour abbreviation leaves the text unchanged, so only minutes-only durations get
            // expanded.
            if(patternTimeMatcher.find()){
                return duration;
            }

            Matcher matcher = pattern.matcher(duration);
            StringBuffer sb = new StringBuffer(duration.length());
            while(matcher.find()){
                // Only the abbreviation inside each match becomes the full minutes word; the
                // digits stay.
                matcher.appendReplacement(sb,matcher.group().replace(context.getString(R.string.pacm_m),context.getString(R.string.pacm_minutes)));

            }
            matcher.appendTail(sb);
            response = sb.toString();
        }
        // Null input gives null.
        return response;

    }


    public static String timeConversionTalkBack(String duration,Context context){

        String response = "";
        if(duration!=null) {
            int hour = 0;
            int minutes = 0;
            try {
                if (duration.contains("h")) {
                    String values[] = duration.split("h");
                    // e.g. "1h 30m" splits into "1" and " 30m", so hour is 1 and minutes 30, later
                    // read as the singular hour word and the plural minutes word.
                    hour = Integer.parseInt(values[0].trim());
                   minutes =Integer. parseInt(values[1].replace("m", "")
                            .trim());
                }else{
                    minutes =Integer. parseInt(duration.replace("m", "").trim());
                }
            } catch (Exception e) {
                // Values parsed before a failure are kept: "2h" splits into just "2", so values[1]
                // throws after hour is set to 2, and minutes stays 0.
                e.printStackTrace();

            }


            // Each part present adds its own trailing space; negative values with no positive part
            // leave the result empty.
            if ((hour > 0 || minutes > 0)) {
                if (hour > 0) {
                    response = response
                            + hour
                            + (hour > 1 ? context.getResources().getString(
                            R.string.pacm_hours) : context.getResources()
                            .getString(R.string.pacm_hour)) + " ";
                }

                if (minutes > 0) {
                    response = response
                            + minutes
                            + (minutes > 1 ? context.getResources().getString(
                            R.string.pacm_minutes) : context.getResources()
                            .getString(R.string.pacm_minute)) + " ";
                }



            } else if (hour == 0 && minutes == 0) {
                // Zero or unparseable input reads as "0", hour word, "0", minute word, with no
                // spaces.
                response = hour
                        + context.getResources().getString(R.string.pacm_hour)
                        + minutes
                        + context.getResources().getString(R.string.pacm_minute);
            }
        }
        return response;
    }

}
