/*
 * Keeps short-lived objects as Gson JSON in a private SharedPreferences file. Each save returns
 * the key under which the text was stored. The matching getter takes that key and parses the text
 * back, returning null on any exception. init wipes every entry. The preferences handle is created
 * lazily and cached in a static field.
 */
package com.weltatix.mobile.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.gson.reflect.TypeToken;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYInternationalMulticities;
import com.weltatix.mobile.network.responses.model.THYOriginDestinationInformation;
import com.weltatix.mobile.ui.booking.util.model.SortAndFilterSelectionEvent;
import com.weltatix.mobile.ui.reissue.viewholder.BaseBupAdapterItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class DBUtil {
    private static final String DB_NAME = "dbUtilSPTag";

    private static SharedPreferences sharedPreferences;

    /**
     * Keys are milliseconds since boot as decimal text, e.g. "123456789".
     */
    private static String generateId() {
        return String.valueOf(SystemClock.elapsedRealtime());
    }

    /**
     * Lazily opens the file in MODE_PRIVATE and caches it for all later calls.
     */
    private static SharedPreferences getInstance() {
        if (sharedPreferences == null) {
            sharedPreferences = THYApp.getInstance().getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * A missing key gives a null string, and Gson then yields null rather than throwing. A parse
     * error is caught and also gives null.
     */
    public static THYInternationalMulticities getSavedCabinOption(String KEY) {
        try {
            String jsonString = getStringById(KEY);
            return THYApp.getInstance().getGson().fromJson(jsonString, THYInternationalMulticities.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static SortAndFilterSelectionEvent getSavedFilter(String key) {
        try {
            String jsonString = getStringById(key);
            return THYApp.getInstance().getGson().fromJson(jsonString, SortAndFilterSelectionEvent.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static THYOriginDestinationInformation getSavedInfoById(String id) {
        try {
            String jsonString = getStringById(id);
            return THYApp.getInstance().getGson().fromJson(jsonString, THYOriginDestinationInformation.class);
        } catch (Exception e) {
            return null;
        }
    }

    public static ArrayList<BaseBupAdapterItem> getOfferItems(String key) {
        try {
            String jsonString = getStringById(key);
            // The anonymous TypeToken subclass keeps the generic element type, so Gson can build
            // BaseBupAdapterItem elements instead of maps.
            Type fooType = new TypeToken<ArrayList<BaseBupAdapterItem>>() {
            }.getType();
            return THYApp.getInstance().getGson().fromJson(jsonString, fooType);
        } catch (Exception e) {
            return null;
        }
    }

    private static String getStringById(String id) {
        // Reads the cached field directly instead of going through getInstance. Before any init or
        // save it is null, the call throws, and each getter's catch turns that into null.
        return sharedPreferences.getString(id, null);
    }

    public static void init() {
        // Clears every stored entry. apply writes in the background, while the saves below use
        // commit, which writes synchronously.
        getInstance().edit().clear().apply();
    }

    public static String saveCabinOption(THYInternationalMulticities option) {
        return saveObject(option);
    }

    public static String saveFilterOptions(SortAndFilterSelectionEvent filterOptions) {
        return saveObject(filterOptions);
    }

    @SuppressLint("ApplySharedPref")
    private static <T> String saveObject(T obj) {
        if (obj == null) {
            return null;
        }
        String key = generateId();
        String jsonString = THYApp.getInstance().getGson().toJson(obj);
        // commit writes before the key is returned, so the key can be read at once, even from
        // another component.
        getInstance().edit().putString(key, jsonString).commit();
        return key;
    }

    @SuppressLint("ApplySharedPref")
    private static <T> String saveObject(ArrayList<T> obj, String key) {
        if (obj == null) {
            return null;
        }
        String jsonString = THYApp.getInstance().getGson().toJson(obj);
        getInstance().edit().putString(key, jsonString).commit();
        return key;
    }

    public static String saveOffers(ArrayList<BaseBupAdapterItem> offers) {
        // An ArrayList argument with no key resolves to the generic single-argument saveObject, so
        // the list gets a generated key.
        return saveObject(offers);
    }

    public static String saveOriginDestinationInfo(THYOriginDestinationInformation originDestinationInformation) {
        return saveObject(originDestinationInformation);
    }

}
