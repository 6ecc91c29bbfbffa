package aero.panasonic.inflight.services.analytics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records when each screen was entered (screen change analytics), so the time spent on a screen
 * is the interval between its time stamp and the next one.
 */
public class AnalyticsTimeInterval {

    private final Map<String, List<Long>> timeStamps = new LinkedHashMap<String, List<Long>>();

    public AnalyticsTimeInterval() {
    }

    /**
     * Records the current time as the moment the screen was entered.
     */
    public synchronized void addTimeStamp(String screen) {
        List<Long> stamps = timeStamps.get(screen);
        if (stamps == null) {
            stamps = new ArrayList<Long>();
            timeStamps.put(screen, stamps);
        }
        stamps.add(System.currentTimeMillis());
    }
}
