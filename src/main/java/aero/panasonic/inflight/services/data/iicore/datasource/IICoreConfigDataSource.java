package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Seat configuration read from the IICore config content provider: aircraft type, cabin class,
 * IFE application server host, broadcast map channel and the seat display LRUs.
 */
public class IICoreConfigDataSource {

    private static final String TAG = IICoreConfigDataSource.class.getSimpleName();

    /** Base of the config provider's URIs; each value is read from base + "/" + key. */
    private static final String CONFIG_URI = "content://aero.panasonic.iicore.config";

    private static IICoreConfigDataSource instance;

    private final IICoreQuery query;

    private IICoreConfigDataSource(Context context) {
        query = new IICoreQuery(context.getApplicationContext());
    }

    public static synchronized IICoreConfigDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new IICoreConfigDataSource(context);
        }
        return instance;
    }

    /**
     * Returns the raw value under the key, or "" when the provider has none.
     */
    private String queryConfig(String key) {
        try {
            String value = query.queryString(IICoreQuery.formatUri(CONFIG_URI + "/" + key));
            return value != null ? value : "";
        } catch (IICoreQuery.IICoreQueryFormatException | RuntimeException e) {
            Log.w(TAG, key + ": " + e.getMessage());
            return "";
        }
    }

    public String getAirCraftType() {
        return queryConfig("aircraft_type");
    }

    public String getCabinClass() {
        return queryConfig("cabin_class");
    }

    public String getIfeAppServerHostName() {
        return queryConfig("ife_app_server");
    }

    /**
     * The broadcast map channel, 0 when the provider has none.
     */
    public int getBroadcastMapChannel() {
        try {
            return Integer.parseInt(queryConfig("broadcast_map_channel").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The seat display LRUs of this seat, first the one the application runs on.
     */
    public List<SeatDisplayLru> getIICoreConfig() {
        List<SeatDisplayLru> lrus = new ArrayList<SeatDisplayLru>();
        try {
            JSONArray array = new JSONArray(queryConfig("seat_display_lrus"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SeatDisplayLru lru = new SeatDisplayLru();
                lru.type = object.optInt("type");
                lru.subtype = object.optInt("subtype");
                lru.ip = object.optString("ip");
                lru.label = object.optString("label");
                lrus.add(lru);
            }
        } catch (Exception e) {
            Log.w(TAG, "seat display lrus: " + e.getMessage());
        }
        return lrus;
    }
}
