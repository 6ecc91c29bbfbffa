/*
 * Keeps airport records in an in-memory LruCache keyed by lower-cased ICAO code, so repeated
 * lookups can be answered without the server. getCachedResponse splits a comma-separated ICAO
 * request into a cached JSON array and the codes still missing. parseResponse filters a server
 * reply down to records worth keeping. JSON arrays can be stored synchronously through addToCache,
 * or asynchronously through sendAddMessage, which hands the text to a background HandlerThread
 * that parses it and fills the cache.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.LruCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ResponseCache {

    private static final String TAG = "buildDataBundle";

    private static ResponseCache sInstance;


    /**
     * Static so the static helpers reach it without an instance. It stays null until getInstance
     * first runs the constructor, and the null checks below then skip storing and report nothing
     * cached.
     */
    private static LruCache<String, JSONObject> cache;


    private static final String ICAO = "icao";
    private CacheThread cacheThread = null;

    /**
     * Parses and stores on the calling thread, doing the same work the cache thread does for
     * sendAddMessage. The result is always an empty string.
     */
    public static String addToCache(String strResponse) {
        return parseAndCache(strResponse);
    }

    /**
     * Singleton class
     */
    private ResponseCache() {
        // Use an eighth of the max available memory in KB as cache size
        final int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024) / 8;
        // Example: a maximum heap of 268435456 bytes gives 268435456 / 1024 / 8 = 32768 as the
        // cache's maximum size.
        cache = new LruCache<>(cacheSize);
        // The thread starts at once. A send arriving before onLooperPrepared still works, because
        // it creates the handler itself.
        cacheThread = new CacheThread();
        cacheThread.start();//Start thread that handles asynchronous cache updates
    }

    /**
     * Synchronized, so concurrent first calls build exactly one instance, cache and thread.
     */
    public synchronized static ResponseCache getInstance() {
        if (sInstance == null) {
            sInstance = new ResponseCache();
        }
        return sInstance;
    }

    /**
     * receive data, parse it and store in the cache
     *
     * @param strJsonResponse
     */
    private static String parseAndCache(String strJsonResponse) {
        JSONObject jsonBody;
        try {
            JSONArray jsonArray = new JSONArray(strJsonResponse);
            if (cache != null)
                synchronized (cache) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonBody = jsonArray.getJSONObject(i);
                        cache.put(jsonBody.getString(ICAO).toLowerCase(), jsonBody); //get code
                    }
                }
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return "";
    }

    private static final String keyResponseCode = "response_code", keyBody = "body", keyIcao = "icao", keyIata = "iata", keyAirportName = "airport_name",
            keyAirport = "airport", keyCity = "city", keyCountry = "country";

    /**
     * @param response
     * @return String[], Index 0 contains cachedresponse,index 1 contain non cached icao code(s)
     */
    public static String[] parseResponse(String response, String strIcaoNotInCache) {
        String[] cachedAndNotcached = new String[2];
        String strCachedData = "";
        JSONObject jsonCachedData, jsonData;
        JSONArray jsoncachedResponse = new JSONArray();
        JSONArray jsonArrayResponse;

        try {

            Log.v(TAG, "Parsing response from server: ");
            jsonArrayResponse = new JSONArray(response);
            for (int i = 0; i < jsonArrayResponse.length(); i++) {
                jsonData = jsonArrayResponse.getJSONObject(i);
                if (jsonData.has(keyResponseCode)) {
                    if (jsonData.getInt(keyResponseCode) == 200) {
                        if (jsonData.has(keyBody) && jsonData.get(keyBody) != null) {
                            jsonData = jsonData.getJSONObject(keyBody);

                            if (jsonData.has(keyIcao) && jsonData.get(keyIcao) != null) {
                                if (cache.get(jsonData.getString(keyIcao)) == null) {
                                    //response not yet in cache, store
                                    jsonCachedData = new JSONObject();
                                    jsonCachedData.put(keyResponseCode, 200);
                                    jsonCachedData.put(keyIcao, jsonData.getString(keyIcao));
                                    //remove from icao not in cache
                                    strIcaoNotInCache = strIcaoNotInCache.replaceAll("(?i)" + Pattern.quote(jsonData.getString(keyIcao)), Matcher.quoteReplacement(""));

                                    if (jsonData.has(keyIata) && jsonData.get(keyIata) != null)
                                        jsonCachedData.put(keyIata, jsonData.get(keyIata));
                                    if (jsonData.has(keyAirport) && jsonData.get(keyAirport) != null)
                                        jsonCachedData.put(keyAirport, jsonData.get(keyAirport));
                                    if (jsonData.has(keyAirportName) && jsonData.get(keyAirportName) != null)
                                        jsonCachedData.put(keyAirportName, jsonData.get(keyAirportName));
                                    if (jsonData.has(keyCity) && jsonData.get(keyCity) != null)
                                        jsonCachedData.put(keyCity, jsonData.get(keyCity));
                                    if (jsonData.has(keyCountry) && jsonData.get(keyCountry) != null)
                                        jsonCachedData.put(keyCountry, jsonData.get(keyCountry));

                                    jsoncachedResponse.put(jsonCachedData);
                                }
                            }
                        }
                    } else {
                        jsonData.getInt(keyResponseCode);
                    }
                }
            }
        } catch (JSONException je) {
            je.printStackTrace();
        }

        // Runs even after an exception, so index 0 is always JSON array text, [] when nothing was
        // kept.
        strCachedData = jsoncachedResponse.toString();

        cachedAndNotcached[0] = strCachedData;
        cachedAndNotcached[1] = strIcaoNotInCache;

        return cachedAndNotcached;
    }

    /**
     * Compares in lower case, so KJFK and kjfk hit the same entry. It returns false while the
     * cache does not exist.
     */
    private static boolean isCached(String strIcao) {

        if (cache != null)
            synchronized (cache) {
                if (cache.get(strIcao.toLowerCase()) != null) {
                    Log.v(TAG, "ICAO " + strIcao + " is available in memory cache");
                    return true;
                }
                Log.v(TAG, "ICAO " + strIcao + " is not available in cache");
            }

        return false;
    }

    /**
     * Splits the request on commas without trimming, so a space after a comma becomes part of the
     * lookup key. Example: EGLL,KJFK,LFPG with only kjfk cached gives the kjfk record in a
     * one-element array at index 0 and EGLL,LFPG at index 1. Index 0 is an empty string, not [],
     * when nothing is cached, and index 1 is empty when everything is.
     */
    public static String[] getCachedResponse(String strReqICAo) {
        String[] arrICAO = strReqICAo.split("\\,");
        String[] cachedAndNotcached = new String[2];
        String strNotCachedICAo = "";
        JSONArray jsoncachedResponse = new JSONArray();
        StringBuilder strCached = new StringBuilder();
        for (int i = 0; i < arrICAO.length; i++) {
            if (isCached(arrICAO[i])) {
                Log.v(TAG, "Getting response from the cache for icao: " + arrICAO[i]);
                if (cache != null)
                    synchronized (cache) {
                        jsoncachedResponse.put(cache.get(arrICAO[i].toLowerCase()));
                    }
            } else {
                strNotCachedICAo += arrICAO[i] + ",";
            }
        }

        if (jsoncachedResponse.length() > 0)
            strCached.append(jsoncachedResponse.toString());
        // Drops the trailing comma appended after each missing code.
        if (!strNotCachedICAo.isEmpty())
            strNotCachedICAo = strNotCachedICAo.substring(0, strNotCachedICAo.length() - 1);
        else
            strNotCachedICAo = strNotCachedICAo.toString();

        cachedAndNotcached[0] = strCached.toString();
        cachedAndNotcached[1] = strNotCachedICAo;

        Log.v(TAG, "Returning response from cache for request: " + strReqICAo + " is: " + cachedAndNotcached[0] + ", icao's not in cache are: " + cachedAndNotcached[1]);

        return cachedAndNotcached;
    }

    /**
     * send data to cache thread handler
     */
    public final void sendAddMessage(String fdataResponse) {
        CacheThread.send(cacheThread, fdataResponse);
    }

    /**
     * Empties the cache but keeps the cache and thread alive; it does nothing if getInstance never
     * ran.
     */
    public static void clear() {
        Log.v(TAG, "Clearing cache: ");

        if (cache != null)
            synchronized (cache) {
                cache.evictAll();
            }
    }

    /**
     * background thread that owns the cache handler
     */
    public final static class CacheThread extends HandlerThread {
        private CacheHandler handler = null;

        public CacheThread() {
            super(TAG + ".HandlerThread", Process.THREAD_PRIORITY_BACKGROUND);
        }

        @Override
        public final void onLooperPrepared() {
            super.onLooperPrepared();
            synchronized (this) {
                if (this.handler == null) {
                    this.handler = new CacheHandler(this.getLooper());
                }
            }
        }

        /**
         * Packs the JSON text under the bundle key data and sets what to the MsgAddToCache
         * ordinal, which handleMessage maps back through CacheMessage.values().
         */
        public static void send(CacheThread instance, String data) {
            Bundle bundle = new Bundle();
            bundle.putString("data", data);
            Message msg = new Message();
            msg.what = CacheHandler.CacheMessage.MsgAddToCache.ordinal();
            msg.setData(bundle);
            CacheHandler target;
            synchronized (instance) {
                // HandlerThread.getLooper() blocks until the looper is prepared, so a send right
                // after start still gets a valid looper.
                if (instance.handler == null) {
                    instance.handler = new CacheHandler(instance.getLooper());
                }
                target = instance.handler;
            }
            target.sendMessage(msg);
        }
    }

    /**
     * handle incomming messages
     */
    public static final class CacheHandler extends Handler {
        public CacheHandler(Looper looper) {
            super(looper);
        }

        public enum CacheMessage {
            MsgAddToCache
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            String data;
            CacheMessage message = CacheMessage.values()[msg.what];
            Bundle bundle = msg.getData();

            switch (message) {
                case MsgAddToCache:
                    data = bundle.getString("data");
                    // Parses and stores on this thread; the returned empty string is discarded.
                    ResponseCache.addToCache(data);
                    break;
                default:
                    break;
            }
        }
    }
}
