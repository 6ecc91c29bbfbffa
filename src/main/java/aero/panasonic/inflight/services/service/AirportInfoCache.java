package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Cache of airport-info records (the JSON objects of a REQUEST_AIRPORT_INFO_BY_ICAOS reply, keyed by their "icao")
 * kept by IfeDataService so that airports already fetched are answered locally and only the missing codes go to the
 * server. Kept in memory and in airport_info_cache.json in the app's files directory. (used by the
 * calls in IfeDataService: readObject, lookupIcaoFilter, filterInvalidIcao, saveResponse.)
 */
final class AirportInfoCache {
    private static final String TAG = "AirportInfoCache";
    private static final String FILE_NAME = "airport_info_cache.json";
    private static AirportInfoCache instance;

    private final Map<String, JSONObject> records = new LinkedHashMap<String, JSONObject>();
    private final File file;

    private AirportInfoCache(File file) {
        this.file = file;
        load();
    }

    /** The cache of this process (loaded from its file the first time); null before IfeDataService has a context. */
    static synchronized AirportInfoCache readObject() {
        if (instance == null) {
            Context context = IfeDataService.getContext();
            if (context == null) {
                return null;
            }
            instance = new AirportInfoCache(new File(context.getFilesDir(), FILE_NAME));
        }
        return instance;
    }

    /**
     * Splits a comma-separated ICAO filter into what the cache answers and what still has to be requested:
     * [0] = JSON array text of the cached records ("" when none), [1] = the comma-separated codes not cached (null when
     * all are cached).
     */
    static String[] lookupIcaoFilter(String icaoFilter) {
        String[] result = new String[] {"", icaoFilter};
        AirportInfoCache cache = readObject();
        if (cache == null || icaoFilter == null) {
            return result;
        }
        JSONArray hits = new JSONArray();
        StringBuilder missing = new StringBuilder();
        synchronized (cache) {
            for (String code : splitCodes(icaoFilter)) {
                JSONObject rec = cache.records.get(code);
                if (rec != null) {
                    hits.put(rec);
                } else {
                    if (missing.length() > 0) {
                        missing.append(',');
                    }
                    missing.append(code);
                }
            }
        }
        result[0] = hits.length() > 0 ? hits.toString() : "";
        result[1] = missing.length() > 0 ? missing.toString() : null;
        return result;
    }

    /**
     * [0] = the reply unchanged, [1] = the comma-separated requested codes the reply has no record for ("" when all
     * were found or the requested codes are unknown).
     */
    static String[] filterInvalidIcao(String response, String requestedIcaos) {
        String[] result = new String[] {response, ""};
        if (response == null || requestedIcaos == null) {
            return result;
        }
        Set<String> found = new LinkedHashSet<String>();
        try {
            JSONArray arr = new JSONArray(response);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o != null) {
                    found.add(o.optString("icao").trim().toLowerCase(Locale.US));
                }
            }
        } catch (JSONException e) {
            return result;
        }
        StringBuilder invalid = new StringBuilder();
        for (String code : splitCodes(requestedIcaos)) {
            if (!found.contains(code)) {
                if (invalid.length() > 0) {
                    invalid.append(',');
                }
                invalid.append(code);
            }
        }
        result[1] = invalid.toString();
        return result;
    }

    /** Adds the records of a reply (JSON array of objects with "icao") and writes the cache file. */
    synchronized void saveResponse(String response) {
        if (response == null) {
            return;
        }
        try {
            JSONArray arr = new JSONArray(response);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o != null && o.has("icao")) {
                    records.put(o.optString("icao").trim().toLowerCase(Locale.US), o);
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "not a JSON array, not cached");
            return;
        }
        store();
    }

    private static Set<String> splitCodes(String filter) {
        Set<String> codes = new LinkedHashSet<String>();
        for (String c : filter.split(",")) {
            c = c.trim().toLowerCase(Locale.US);
            if (!c.isEmpty()) {
                codes.add(c);
            }
        }
        return codes;
    }

    private void load() {
        if (file == null || !file.exists()) {
            return;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] buf = new byte[(int) file.length()];
            int off = 0;
            while (off < buf.length) {
                int n = in.read(buf, off, buf.length - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            JSONArray arr = new JSONArray(new String(buf, 0, off, "UTF-8"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.optJSONObject(i);
                if (o != null) {
                    records.put(o.optString("icao").trim().toLowerCase(Locale.US), o);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "cache file unreadable: " + e.getMessage());
        }
    }

    private void store() {
        if (file == null) {
            return;
        }
        JSONArray arr = new JSONArray();
        for (JSONObject o : records.values()) {
            arr.put(o);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(arr.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            Log.w(TAG, "cache file not written: " + e.getMessage());
        }
    }
}
