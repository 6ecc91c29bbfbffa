/*
 * Central key-value store for the app: typed static getters and setters read and write one
 * SharedPreferences instance, addressed either by a Keys constant or by a raw string.
 * getPreferences builds that instance on the first call and reuses it afterwards. It prefers an
 * encrypted file backed by an AES-256-GCM master key and falls back to the default unencrypted
 * preferences if creating that file throws. Writes use apply(), so readers in this process see
 * them at once while the disk write happens in the background.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.util.localdata.LocalDataType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Preferences {

    /**
     * Each constant pairs the exact string used as the stored preference name with a LocalDataType
     * group. The strings must stay unique, or two constants would read and write the same value;
     * renaming a string leaves data stored under the old name unreachable.
     */
    public enum Keys {

        // Airport

        FAVORITE_AIRPORT_LIST("favorite_airport_list", LocalDataType.AIRPORT),
        RECENT_AIRPORT_LIST("recent_airport_list", LocalDataType.AIRPORT),
        NEAR_AIRPORT_LIST("near_airport_list", LocalDataType.AIRPORT),

        FAVORITE_CITY_LIST("favorite_city_list", LocalDataType.AIRPORT),
        RECENT_CITY_LIST("recent_city_list", LocalDataType.AIRPORT),
        NEAR_CITY_LIST("near_city_list", LocalDataType.AIRPORT),

        PREVIOUS_SEARCH("previous_search", LocalDataType.AIRPORT),

        // Device
        APP_FIRST_OPEN("app_first_open", LocalDataType.DEVICE),
        DEVICE_UUID("device_uuid", LocalDataType.DEVICE),
        KEY_TIME_OUT("time_out", LocalDataType.DEVICE),
        MINOR_UPDATE_IS_SHOWED("minor_update_is_showed", LocalDataType.DEVICE),
        IS_RATING_POPUP_SHOWN("is_rating_popup", LocalDataType.DEVICE),
        IS_ROOTED_DEVICE_WARNING_SHOWN("is_rooted_device_warning_shown", LocalDataType.DEVICE),
        DO_N0T_SHOW_ROOTED_DEVICE_WARNING_PERMANENTLY("dont_show_rooted_device_warning_permanently", LocalDataType.DEVICE),
        /**
         * Stored names are case-sensitive, so this upper-case string is a different entry from any
         * lower-case spelling of it.
         */
        IS_LOCATION_PERMISSION_ASKED("IS_LOCATION_PERMISSION_ASKED", LocalDataType.DEVICE),
        IS_PLAY_SERVICES_ASKED("is_play_services_asked", LocalDataType.DEVICE),
        IS_PRIVACY_FUNCTIONALITY_ALLOWED("is_privacy_func_allowed", LocalDataType.DEVICE),
        IS_PRIVACY_ANALYTIC_ALLOWED("is_privacy_analytic_allowed", LocalDataType.DEVICE),
        IS_PRIVACY_CAMPAIGN_ALLOWED("is_privacy_camp_allowed", LocalDataType.DEVICE),
        IS_PRIVACY_POPUP_SHOWN("is_privacy_popup_shown", LocalDataType.DEVICE),


        // Init
        ALL_AIRPORT_LIST("all_airport_list", LocalDataType.INIT),
        KEY_NOTIFICATION("notification_list", LocalDataType.INIT),
        IS_CUTOVER("is_cotover", LocalDataType.INIT),
        IS_AIRPORT_MAPS_HIDDEN("is_airport_maps_hidden", LocalDataType.INIT),
        PHONE_CODE("phone_code", LocalDataType.INIT),
        REQUEST_LIMITS("request_limits", LocalDataType.INIT),
        REQUEST_COUNTERS("request_counters", LocalDataType.INIT),
        PROMOTION("promotion", LocalDataType.INIT),
        WEB_URLS("web_urls", LocalDataType.INIT),
        IS_VIDEO_CALL_HIDDEN("is_video_call_hidden", LocalDataType.INIT),
        IS_SIGN_UP_DISABLED("is_sign_up_disabled", LocalDataType.INIT),
        IS_APIS_CAPTURE_DISABLED("is_apis_capture_disabled", LocalDataType.INIT),
        INIT_CURRENCY_DETAILS("local_data_currency_details", LocalDataType.INIT),
        IS_SELLABLE_ADDITIONAL_SERVICES_WITH_MILE("is_sellable_additional_services_with_mile", LocalDataType.INIT),
        IS_HES_CODE_CONTROL_ENABLED("is_hes_code_control_enabled", LocalDataType.INIT),
        IS_WALLET_ENABLED("is_wallet_enabled", LocalDataType.INIT),
        IS_UPGRADE_COUPONS_ACTIVE("is_upgrade_coupons_active", LocalDataType.INIT),
        IS_FAVORITE_CITIES_ACTIVE("is_favorite_cities_active", LocalDataType.INIT),
        ONBOARDING_SHOW_KEYS("onboarding_show_keys", LocalDataType.INIT),
        PERMISSION_NOTIFICATION_OPEN_SETTINGS("permission_notification_open_settings", LocalDataType.INIT),

        IS_PRESS_READER_HIDDEN("is_press_reader_hidden", LocalDataType.INIT),
        IS_WIFI_MENU_ACTIVE("is_wifi_menu_active", LocalDataType.INIT),
        IS_AS_YOU_WISH_SELECTION_ACTIVE("is_as_you_wish_selection_active", LocalDataType.INIT),
        IS_ID_VERIFICATION_ENABLE("id_verification_enable", LocalDataType.INIT),
        IS_AJET_RETRO_ENABLE("ajet_retro_enable", LocalDataType.INIT),
        YOUTH_CLUB_ACTIVE("youth_club_active", LocalDataType.INIT),

        // Label
        LANGUAGE_MAP("language_map", LocalDataType.LABEL),

        // Login Info
        MEMBER_INFO("member_info", LocalDataType.LOGIN_INFO),
        USCC_POPUP_IS_SHOWN("uscc_popup_is_showed", LocalDataType.LOGIN_INFO),
        ADVANZIA_POPUP_IS_SHOWN("advanzia_popup_is_showed", LocalDataType.LOGIN_INFO),
        /**
         * Stores under its own string, separate from the "eligible_for_voucher" string of
         * ELIGIBLE_FOR_VOUCHER, so a write through one constant does not change what the other reads.
         */
        IS_PROFILE_ID_VERIFICATION_ENABLE("profile_id_verification_enable", LocalDataType.LOGIN_INFO),
        // Login Token
        REQUEST_HEADER_TOKEN("request_header_token", LocalDataType.LOGIN_TOKEN),

        // MBP
        BOARDING_PASS("boarding_pass", LocalDataType.MBP),

        // Captive Token
        CAPTIVE_TOKEN("captive_token", LocalDataType.CAPTIVE_TOKEN),

        // Observed Flight List

        OBSERVED_FLIGHT_LIST("OBSERVED_FLIGHT_LIST", LocalDataType.OBSERVED_FLIGHT_LIST),

        // Saved Reservations
        SAVED_RESERVATIONS("saved_reservations", LocalDataType.SAVED_RESERVATIONS),

        //Saved Traveler Passengers
        SAVED_TRAVELER_PASSENGER("saved_traveler_passenger", LocalDataType.SAVED_TRAVELER),

        //Call Push Save Request
        CALL_PUSH_SAVE_REQUEST("CALL_PUSH_SAVE_REQUEST", LocalDataType.CALL_PUSH_SAVE_REQUEST),

        // Settings
        SETTINGS_LOCATION_SERVICES("location_settings", LocalDataType.SETTINGS),
        SETTINGS_HOME_AIRPORT("home_airport_settings", LocalDataType.SETTINGS),
        SETTINGS_CITY("header_city", LocalDataType.SETTINGS),
        SETTINGS_LANGUAGE("language_settings", LocalDataType.SETTINGS),
        SETTINGS_CURRENCY("currency_settings", LocalDataType.SETTINGS),
        SETTINGS_WEATHER("weather", LocalDataType.SETTINGS),
        AUTOMATION_MODE("automation_mode", LocalDataType.SETTINGS),
        SHOW_EVENTS_MODE("show_events_mode", LocalDataType.SETTINGS),
        SETTINGS_ENVIRONMENT("alcssystem", LocalDataType.SETTINGS),
        SIGN_IN_TYPES("sign_in_types", LocalDataType.SETTINGS),
        IS_HOLIDAY_PACK_MENU_ACTIVE("is_Holiday_Pack_Menu_Active", LocalDataType.SETTINGS),
        IS_HOTEL_RESERVATION_MENU_ACTIVE("is_Hotel_Reservation_Menu_Active", LocalDataType.SETTINGS),
        IS_SIGNUP_SECURITY_QUESTION_ACTIVE("is_signup_security_question_active", LocalDataType.SETTINGS),
        GIFT_CARD_MENU_ACTIVE("gift_card_menu_active", LocalDataType.SETTINGS),
        LANRALIA_MENU_ACTIVE("lanralia_menu_active", LocalDataType.SETTINGS),
        INSURANCE_MENU_ACTIVE("insurance_menu_active",LocalDataType.SETTINGS),
        IS_DIGITAL_MENU_ACTIVE("digital_menu_active", LocalDataType.SETTINGS),
        ELIGIBLE_FOR_VOUCHER("eligible_for_voucher", LocalDataType.SETTINGS),

        CHANGE_LANGUAGE_TO_AR_DATE("change_language_to_ar_date", LocalDataType.DATE),

        //Push
        PUSH_LANGUAGE("language", LocalDataType.PUSH),
        PUSH_COUNTRY("country", LocalDataType.PUSH),

        // Local Data Version
        LOCAL_DATA_VERSION("local_data_version", LocalDataType.NONE),

        // Server: the services' base URL (ServiceProvider.getBaseUrl), by default BuildConfig.BASE_URL
        SETTINGS_BASE_URL("base_url", LocalDataType.NONE);

        /**
         * The persisted name: constant identifiers can be renamed freely, but changing this string
         * moves the value to a new entry.
         */
        private String key;
        /**
         * Nothing in this class reads the group; it is exposed only through getDataType.
         */
        private LocalDataType dataType;

        Keys(String key, LocalDataType dataType) {
            this.key = key;
            this.dataType = dataType;
        }

        public String getKey() {
            return key;
        }

        public LocalDataType getDataType() {
            return dataType;
        }
    }

    /**
     * Created by getPreferences on first use and reused afterwards; accessors go through
     * getPreferences rather than this field so the instance exists before it is used.
     */
    private static SharedPreferences pref;

    public static void deleteKey(Keys key) {
        deleteKey(key.getKey());
    }

    /**
     * Same effect as remove(String); removing a name that isn't stored changes nothing.
     */
    public static void deleteKey(String pKey) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(pKey);
        editor.apply();
    }

    public static boolean getBoolean(Keys key, boolean pDefaultValue) {
        return getBoolean(key.getKey(), pDefaultValue);
    }

    /**
     * Returns pDefaultValue when nothing is stored under the name; if a value of another type is
     * stored there, SharedPreferences throws ClassCastException.
     */
    public static boolean getBoolean(String pKey, boolean pDefaultValue) {
        return getPreferences().getBoolean(pKey, pDefaultValue);
    }

    /**
     * Same default and type rules as getBoolean; float, int and long have no String-name
     * overloads.
     */
    public static float getFloat(Keys key, float pDefaultValue) {
        return getPreferences().getFloat(key.getKey(), pDefaultValue);
    }

    public static int getInt(Keys key, int pDefaultValue) {
        return getPreferences().getInt(key.getKey(), pDefaultValue);
    }

    public static long getLong(Keys key, long pDefaultValue) {
        return getPreferences().getLong(key.getKey(), pDefaultValue);
    }

    /**
     * The first call needs THYApp.getInstance() to return the running application, since its
     * context locates the storage.
     */
    public static SharedPreferences getPreferences() {
        if (pref == null) {
            Context context = THYApp.getInstance().getApplicationContext();
            try {
                // MasterKey keeps this key in the Android Keystore, and EncryptedSharedPreferences
                // uses it to protect its own name and value keys.
                MasterKey masterKey = new MasterKey.Builder(context)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build();

                // Names use AES256_SIV, which is deterministic, so a given name always maps to the
                // same stored entry and lookups work; values use AES256_GCM. Data goes to a file
                // called preferences_inf, so values written there are not visible through the
                // default preferences used by the fallback, and the reverse also holds.
                pref = EncryptedSharedPreferences.create(
                        context,
                        "preferences_inf",
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                );

            } catch (Exception e) {
                // Fall back to plain default preferences when encrypted storage is unavailable
                pref = PreferenceManager.getDefaultSharedPreferences(context);
                pref.edit().apply();
            }
        }
        return pref;
    }

    /**
     * Unlike the one-argument overloads, this lets the caller choose the default, including null.
     */
    public static String getString(Keys key, String pDefaultValue) {
        return getPreferences().getString(key.getKey(), pDefaultValue);
    }

    /**
     * Returns the empty string, not null, when nothing is stored, so callers cannot tell an absent
     * value from a stored empty one.
     */
    public static String getString(Keys key) {
        return getPreferences().getString(key.getKey(), "");
    }

    public static String getString(String pKey) {
        return getPreferences().getString(pKey, "");
    }

    /**
     * Copies the stored set into a new ArrayList, so the caller may change the result without
     * touching the set held by SharedPreferences; an absent name gives an empty list.
     */
    public static List<String> getStringList(Keys key) {
        Set<String> set = getPreferences().getStringSet(key.getKey(), new HashSet<>());
        return new ArrayList<>(set);
    }

    public static void remove(String pKey) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.remove(pKey);
        editor.apply();
    }

    public static void setBoolean(Keys key, Boolean pParam) {
        setBoolean(key.getKey(), pParam);
    }

    /**
     * putBoolean takes a primitive, so a null pParam is unboxed and throws NullPointerException.
     */
    public static void setBoolean(String pKey, Boolean pParam) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(pKey, pParam);
        editor.apply();
    }

    public static void setInt(Keys key, int param) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key.getKey(), param);
        editor.apply();
    }

    public static void setString(Keys key, String pParam) {
        setString(key.getKey(), pParam);
    }

    public static void setString(String pKey, String pParam) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(pKey, pParam);
        editor.apply();
    }

    /**
     * Stores a HashSet copy, so order and duplicates are dropped: [a, b, a] is read back by
     * getStringList as two elements in no fixed order. A null list throws NullPointerException
     * from the HashSet constructor.
     */
    public static void setStringList(Keys key, List<String> list) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putStringSet(key.getKey(), new HashSet<>(list));
        editor.apply();
    }
}
