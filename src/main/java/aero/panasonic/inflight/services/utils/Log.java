/*
 * Static logging front end: v, d, i, w and e each compare the shared logLevel with their own level
 * and, when it passes, hand the message to writeLog. writeLog splits text longer than maxLength
 * into pieces for android.util.Log. appendLog separately writes one line per call to a dated text
 * file under external storage, opening the file and its writer on first use and keeping both in
 * static fields.
 */
package aero.panasonic.inflight.services.utils;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;

/** Console log API */
@SuppressWarnings("unused")
public class Log {

    private static File logFile;
    private static BufferedWriter writer;
    private static Calendar calendar;

    private static String portalVersion;

    /**
     * Declaration order gives VERBOSE ordinal 0 up to ERROR 4; a call is logged when logLevel's
     * ordinal is at most its own, so WARNING (3) lets only w and e through.
     */
    public enum LOG_LEVEL {
        VERBOSE, DEBUG, INFO, WARNING, ERROR
    }

    private final static LOG_LEVEL DEFAULT_LOG_LEVEL = LOG_LEVEL.VERBOSE;
    /**
     * Starts at ERROR, unlike DEFAULT_LOG_LEVEL, so the two differ until setLogLevel is called.
     */
    private static LOG_LEVEL logLevel = LOG_LEVEL.ERROR;

    public static void setPortalVersion(String version) {

        portalVersion = version;

        d("ShellAppV1 Log", "PORTAL VERSION: " + portalVersion);

    }

    private static int maxLength = 3500;

    public static LOG_LEVEL getLogLevel() {
        return logLevel;
    }

    public static void setLogLevel(LOG_LEVEL logLevel) {
        // Runs before the assignment, so it is judged against the previous level and shows only if
        // that level was VERBOSE.
        Log.v("Log",  "setLogLevel(): " + String.valueOf(logLevel));

        Log.logLevel = logLevel;
    }

    public static LOG_LEVEL getDefaultLogLevel() {
        return DEFAULT_LOG_LEVEL;
    }

    public static void v(String tag, String msg) {
        if (logLevel.ordinal() <= LOG_LEVEL.VERBOSE.ordinal()) {
            writeLog(android.util.Log.VERBOSE, tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (logLevel.ordinal() <= LOG_LEVEL.INFO.ordinal()) {
            writeLog(android.util.Log.INFO, tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (logLevel.ordinal() <= LOG_LEVEL.DEBUG.ordinal()) {
            writeLog(android.util.Log.DEBUG, tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (logLevel.ordinal() <= LOG_LEVEL.WARNING.ordinal()) {
            writeLog(android.util.Log.WARN, tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logLevel.ordinal() <= LOG_LEVEL.ERROR.ordinal()) {
            writeLog(android.util.Log.ERROR, tag, msg);
        }
    }

    public static void exception(Exception e) {
        if (logLevel.ordinal() <= LOG_LEVEL.ERROR.ordinal()) {
            // Below ERROR the stack trace goes to printStackTrace rather than writeLog; at ERROR
            // only the simple class name, used as tag, and the message are logged, with a null
            // message becoming the text "null".
            if (logLevel.ordinal() < LOG_LEVEL.ERROR.ordinal()) {
                e.printStackTrace();
            } else {
                String msg = "" + e.getMessage();
                Class c = e.getClass();
                writeLog(android.util.Log.ERROR, c.getSimpleName(), msg);
            }
        }
    }

    public synchronized static void appendLog(String text) {
        if (logFile == null) {
            File logDir = new File(Environment.getExternalStorageDirectory() + "/Download/Panasonic/");

            if (logDir.mkdirs() || logDir.isDirectory()) {
                if (calendar == null) {
                    calendar = Calendar.getInstance();
                }
                // Calendar.MONTH is zero-based, hence the +1; the calendar is read once and
                // logFile is cached, so the file name keeps the day of the first call.
                logFile = new File(Environment.getExternalStorageDirectory() + "/Download/Panasonic/panasonic_log" + calendar.get(Calendar.DAY_OF_MONTH) + "_" + (calendar.get(Calendar.MONTH) + 1) + "_" + calendar.get(Calendar.YEAR) + ".txt");

                if (!logFile.exists()) {
                    try {
                        logFile.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // No log directory could be created, so there is nowhere to write to
        if (logFile == null) {
            return;
        }

        try {
            if (writer == null) {
                // FileOutputStream without an append flag truncates an existing file, so a file
                // left by an earlier run on the same day is overwritten here.
                OutputStreamWriter stream = new OutputStreamWriter(new FileOutputStream(logFile), "UTF-8");
                writer = new BufferedWriter(stream);
            }
            writer.append(text);
            writer.newLine();
            writer.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void writeLog(int priority, String tag, String msg) {

        if (msg == null) {
            // Re-enters writeLog through v with non-null text such as "tag, null", so this
            // recurses at most once; the null message itself is dropped.
            Log.v("truncateLog: ", tag + ", " + msg);
        }

        if (msg != null) {
            if (msg.length() <= maxLength) {
                writeToAndroidLog(priority, tag, msg);
            } else {
                int c, c1;
                // lst is the index of the last piece. The loop runs lst + 1 times so the shorter
                // tail is also written.
                int lst = (msg.length() - 1) / maxLength;
                for (int i = 0; i <= lst; i++) {
                    c = i * maxLength;
                    c1 = c + maxLength;
                    // Taken for a shorter last piece: a 7001-character message gives lst = 2,
                    // pieces 0–3500 and 3500–7000, then substring(7000, 7001) for the final
                    // character.
                    if (c >= msg.length() || c1 > msg.length()) {
                        writeToAndroidLog(priority, tag, msg.substring(c, msg.length()));
                    } else {
                        writeToAndroidLog(priority, tag, msg.substring(c, c1));
                    }
                }
            }
        }
    }

    private static void writeToAndroidLog(int priority, String tag, String msg) {

        // Any priority outside the five listed constants matches no case and is silently dropped.
        switch (priority) {
            case android.util.Log.VERBOSE:
                android.util.Log.v(tag, msg);
                break;
            case android.util.Log.DEBUG:
                android.util.Log.d(tag, msg);
                break;
            case android.util.Log.INFO:
                android.util.Log.i(tag, msg);
                break;
            case android.util.Log.ERROR:
                android.util.Log.e(tag, msg);
                break;
            case android.util.Log.WARN:
                android.util.Log.w(tag, msg);
                break;
        }
    }
}
