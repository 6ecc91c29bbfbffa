package aero.panasonic.inflight.services.log;

import aero.panasonic.inflight.services.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the logging settings pushed by the IFE core ("core.logging.set" events) and keeps the
 * level that is currently in force, which the dynamic logging service reports to other processes.
 */
public class PacInternalEventHelper {

    private static final String TAG = PacInternalEventHelper.class.getSimpleName();

    private static Log.LOG_LEVEL currentLogLevel = Log.getLogLevel();

    private PacInternalEventHelper() {
    }

    public static synchronized Log.LOG_LEVEL getCurrentLogLevel() {
        return currentLogLevel;
    }

    public static synchronized void setCurrentLogLevel(Log.LOG_LEVEL logLevel) {
        if (logLevel != null) {
            currentLogLevel = logLevel;
            Log.setLogLevel(logLevel);
        }
    }

    /**
     * Reads the level from a logging event, {"level": "DEBUG"} or the same object under "data",
     * the level given by name or by number. Anything else leaves the level unchanged.
     */
    public static void handleLoggingSet(String event) {
        if (event == null || event.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(event);
            JSONObject data = json.optJSONObject("data");
            if (data != null && data.has("level")) {
                json = data;
            }
            if (!json.has("level")) {
                return;
            }
            Object level = json.get("level");
            Log.LOG_LEVEL[] levels = Log.LOG_LEVEL.values();
            if (level instanceof Number) {
                int index = ((Number) level).intValue();
                if (index >= 0 && index < levels.length) {
                    setCurrentLogLevel(levels[index]);
                }
            } else {
                for (Log.LOG_LEVEL logLevel : levels) {
                    if (logLevel.name().equalsIgnoreCase(level.toString())) {
                        setCurrentLogLevel(logLevel);
                        break;
                    }
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "handleLoggingSet(): " + e.getMessage());
        }
    }
}
