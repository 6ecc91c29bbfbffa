/*
 * Registers this device's push token with a push backend over Retrofit, and keeps the state around
 * it in one private SharedPreferences file. Both token entry points store the token: the instance
 * saveFCMToken, and the static one that the messaging service calls. saveOrUpdateToken then passes
 * the token to the Dengage SDK and compares the request fields with the values saved after the
 * last success. Only when something differs does it enqueue the save call, whose callback records
 * the new values and notifies the static PushTokenListener. The API key and secret must be set
 * through the static setters before requests that send them. The same preferences also hold the
 * silent-push action queue and the installation ID that event subscriptions send.
 */
package com.weltatix.tkpushframework;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.dengage.sdk.Dengage;
import com.dengage.sdk.util.ContextHolder;
import com.weltatix.mobile.network.ServiceProvider;
import com.weltatix.tkpushframework.models.SaveTokenResponse;
import com.weltatix.tkpushframework.models.StaticMessageResponse;
import com.weltatix.tkpushframework.silentpush.ActionQueueManager;
import com.weltatix.tkpushframework.silentpush.SilentPushListener;
import com.weltatix.tkpushframework.silentpush.SilentPushType;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FCMManager {

    private static final String LOG_TAG = FCMManager.class.getSimpleName();
    /**
     * Single instance, created by the first getInstance call. The static fields below are shared
     * by all callers whether or not this instance exists.
     */
    private static FCMManager fcmManager;

    private static String tkPushApiKey;
    private static String tkPushApiSecret;

    /**
     * Read when each save callback fires, so replacing it also changes who hears about requests
     * already in flight.
     */
    private static PushTokenListener pushTokenListener = null;

    /**
     * Told about REGISTER actions in onRegisterNotificationReceived. When null, the action is only
     * queued.
     */
    private static SilentPushListener silentPushListener = null;

    private static TKPushAPI pushAPI;

    /**
     * Context from the first getInstance call. Instance methods use it for preferences and the
     * Android ID.
     */
    private Context context;

    /**
     * Built on the first request and reused afterwards, so the base URL is resolved only once per
     * process.
     */
    private static Retrofit retrofit = null;


    private FCMManager(Context context) {
        this.context = context;
    }


    /**
     * Returns the singular instance of the manager
     *
     * @param context The context used by the manager. Must not be an Activity.
     * @return Returns the singular instance of the manager.
     */

    public static FCMManager getInstance(Context context) throws IllegalArgumentException {

        // Rejected so the long-lived singleton never holds an Activity.
        if (context instanceof Activity) {
            throw new IllegalArgumentException("Context cannot be instance of Activity");
        }

        // Only the first call creates the instance. Contexts passed to later calls are ignored.
        if (fcmManager == null) {

            fcmManager = new FCMManager(context);
        }
        return fcmManager;
    }

    /**
     * Obtains the singular instance of the shared preferences for this application
     *
     * @return The shared preferences for the current app instance.
     */
    private static SharedPreferences getSharedPreferences(Context context) {
        // The file name also serves as the key under which the push token itself is stored (see
        // saveFCMToken and getToken).
        return context.getSharedPreferences("TK_PUSH_SHARED_PREF_KEY", Context.MODE_PRIVATE);
    }

    private static void savePrefValue(Context context,String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Returns the stored country code, defaulting to the country of the current locale
     *
     * @param prefs Shared preferences from which to obtain the value
     * @return String containing the country ID
     */
    private static String getCountryCode(SharedPreferences prefs) {
        // Unlike saveOrUpdateToken, which reads "country" and upper-cases its fallback, this reads
        // "countryCode" and returns the locale's country as is.
        return prefs.getString("countryCode", Locale.getDefault().getCountry());
    }

    /**
     * Null until a save succeeds, because the ID is written only from the server's save response.
     */
    public static String getInstallationId(Context context) {
        return getSharedPreferences(context).getString("INSTALLATION_ID_PREF_KEY", null);
    }

    public void saveFCMToken(String appVersion, String token) {

        // An empty or null token falls back to the last stored one, so callers can resend a save
        // after the app version changes without knowing the token. A non-empty token replaces the
        // stored one first.
        if (TextUtils.isEmpty(token)) {
            token = getSharedPreferences(context).getString("TK_PUSH_SHARED_PREF_KEY", null);
        } else {
            getSharedPreferences(context).edit().putString("TK_PUSH_SHARED_PREF_KEY", token).apply();
        }
        // May be null on the first run. The server's response then supplies the ID.
        String installationId = getInstallationId(context);
        saveOrUpdateToken(context, token, appVersion, installationId);
    }

    /**
     * Saves or updates the device's push token on the push servers.
     *
     * @param context      This app's context.
     * @param pushToken    Your device's push token.
     * @param version      This app's version.
     */
    public static void saveFCMToken(Context context, String pushToken, String version) {

        // Unlike the instance overload, a null or empty pushToken is stored as given, overwriting
        // the saved token.
        String installationId = getInstallationId(context);

        savePrefValue(context,"TK_PUSH_SHARED_PREF_KEY",pushToken);
        saveOrUpdateToken(context, pushToken, version, installationId);

    }


    private static void saveOrUpdateToken(Context context, String pushToken, String version, String installationId) {


        //Update dengage context
        ContextHolder.INSTANCE.resetContext(context);
        // Dengage gets the token only when its own copy is missing or different, so repeated saves
        // of the same token do not pass it there again.
        Dengage dengage = Dengage.INSTANCE;
        if (TextUtils.isEmpty(dengage.getToken()) || !dengage.getToken().equals(pushToken))
            dengage.onNewToken(pushToken);

        final String osVersion = getOsVersion();

        SharedPreferences prefs = context.getSharedPreferences("TK_PUSH_SHARED_PREF_KEY", Context.MODE_PRIVATE);
        String localeTmp;
        String countryTmp;
        if (prefs != null) {
            // The stored values win over the locale. Because "country" is also the key written
            // after a successful save, a saved "DE" keeps being sent even after the locale becomes
            // en_US.
            localeTmp = prefs.getString("language", Locale.getDefault().getLanguage());
            countryTmp = prefs.getString("country", Locale.getDefault().getCountry().toUpperCase());
        } else {
            localeTmp = Locale.getDefault().getLanguage();
            countryTmp = Locale.getDefault().getCountry().toUpperCase();
        }
        final String appVersion = version;
        final String androidId = getAndroidId(context);
        final String newToken = pushToken;
        final String newInstallationId = installationId;
        final String newCountry = countryTmp;
        final String lang = localeTmp;
        final String userAgent = getUserAgent(appVersion);


        // Values recorded by the last successful save. The language is stored under "locale", not
        // under the "language" key it is read from above.
        final String oldLocale = getSharedPreferences(context).getString("locale", null);
        final String oldToken = getSharedPreferences(context).getString("token", null);
        final String oldInstallationId = getSharedPreferences(context).getString("installation", null);
        final String oldOsType = getSharedPreferences(context).getString("os.type", null);
        final String oldOsVersion = getSharedPreferences(context).getString("os.version", null);
        final String oldAppVersion = getSharedPreferences(context).getString("app.version", null);
        final String oldCountry = getSharedPreferences(context).getString("country",null);

        // Skip the request if nothing changed since the last successful save
        if (oldInstallationId != null && newToken != null && newToken.equals(oldToken) && newCountry.equals(oldCountry) && lang.equals(oldLocale) && osVersion.equals(oldOsVersion) && appVersion.equals(oldAppVersion) && oldOsType.equals("ANDROID")) {
            return;
        }

        // Key and secret are read at call time. The request is asynchronous, so this method
        // returns before any result arrives.
        getPushApi().saveTokenToServer(getPushApiKey(), getPushApiSecret(), androidId, "ANDROID", osVersion, lang, appVersion, newToken, newInstallationId, newCountry, userAgent).enqueue(new Callback<SaveTokenResponse>() {
            @Override
            public void onResponse(Call<SaveTokenResponse> call, Response<SaveTokenResponse> response) {
                // Anything other than an HTTP success with a body status of 30 or 40 goes to
                // onTokenSaveFailed instead.
                if (saveResponseSuccessful(response)) {
                    try {
                        String responseInstallationId = response.body().getInstallationId();

                        // The server's ID is written under two keys: the one getInstallationId
                        // reads, and "installation", which the skip check compares.
                        savePrefValue(context,"INSTALLATION_ID_PREF_KEY",responseInstallationId);

                        savePrefValue(context,"locale",lang);
                        savePrefValue(context, "os.version", osVersion);
                        savePrefValue(context,"app.version",appVersion);
                        savePrefValue(context,"os.type","ANDROID");
                        savePrefValue(context, "installation", responseInstallationId);
                        savePrefValue(context,"token",newToken);
                        savePrefValue(context,"country",newCountry);

                        // The listener gets the installation ID only after every value is stored.
                        if (pushTokenListener != null) {
                            pushTokenListener.onTokenReceived(responseInstallationId);
                        }

                    } catch (Exception ex) {
                        // An exception while storing is only logged, and the listener hears
                        // neither success nor failure.
                        Log.e(LOG_TAG, ex.getMessage());
                    }
                } else {
                    if (pushTokenListener != null) {
                        // The error text is the HTTP code followed by the error body when it can
                        // be read, e.g. "500 Internal error".
                        String error = String.valueOf(response.code());
                        if (response.errorBody() != null) {
                            try {
                                error += " " + response.errorBody().string();
                            } catch (IOException ignored) {
                            }
                        }
                        pushTokenListener.onTokenSaveFailed("api/installation/save", error);
                    }
                }
            }

            @Override
            public void onFailure(Call<SaveTokenResponse> call, Throwable t) {
                if (pushTokenListener != null) {
                    // A null throwable yields an empty message.
                    String error = t != null ? t.getMessage() : "";
                    pushTokenListener.onTokenSaveFailed("api/installation/save", error);
                }
            }
        });
    }

    private static boolean saveResponseSuccessful(Response<SaveTokenResponse> apiResponse) {
        // A null body fails even with an HTTP 200, and only the body status codes 30 and 40 count
        // as success.
        return apiResponse.isSuccessful() && apiResponse.body() != null && (apiResponse.body().getStatusCode() == 30 || apiResponse.body().getStatusCode() == 40);
    }

    private static String getUserAgent(String version) {
        String packageFlavor = getPackageFlavor();
        // With version 5.2 on Android 14 and model X1, the result is "<flavor>/5.2 (Android 14;
        // X1)".
        return packageFlavor + "/" + version + " " + "(Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    private static String getPackageFlavor() {
        // The conditional binds looser than +, so the concatenation builds only the non-prod
        // label. A build type of "prod" gets the first literal.
        String packageFlavor = BuildConfig.BUILD_TYPE.equals("prod") ? "ThyStore" : "Thy"
                + "P".toUpperCase(new Locale("en-Us")) + "rod".toLowerCase();
        return packageFlavor;
    }

    private static String getOsVersion() {
        // The API level number, e.g. "34", not the release name used in the user agent.
        return String.valueOf(Build.VERSION.SDK_INT);
    }


    /**
     * Runs the save synchronously with execute(), so on Android it must not be called on the main
     * thread. It sends account and user ID instead of the API key and secret, uses the stored
     * token (possibly null), and neither stores the response nor notifies pushTokenListener.
     * Network errors return false, and success uses the same test as the asynchronous save.
     */
    public boolean saveTokenSilently(String account, String userId, String domain, String countryIso, String version) {

        String androidId = getAndroidId(context);
        String osVersion = getOsVersion();
        String token = getToken();
        String installationId = getInstallationId(context);
        String userAgent = getUserAgent(version);

        Call<SaveTokenResponse> response = getPushApi().saveTokenSilent(account, userId, androidId, "ANDROID", osVersion, domain, version, token, installationId, countryIso, userAgent);

        try {
            return saveResponseSuccessful(response.execute());
        } catch (IOException e) {
            return false;
        }
    }

    public void addEvent(String languageId, String expandedId, String lowerFlightId, PushEventListener listener) {

        // Null before the first successful token save, and sent as is.
        String installationId = getInstallationId(context);

        getPushApi().saveFlightEvent(getPushApiKey(), getPushApiSecret(), installationId, languageId, expandedId, lowerFlightId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (listener != null) {
                    // Only the HTTP status decides success here; the response body is not read.
                    if (response.isSuccessful()) {
                        listener.onEventSubscriptionSuccess();

                    } else {
                        listener.onEventSubscriptionFailure("api/event/add", response.message());
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (listener != null) {
                    listener.onEventSubscriptionFailure("api/event/add", t.getMessage());
                }
            }
        });
    }

    public void getStaticMessage(StaticMessageListener listener) {


        // The device language, e.g. "tr", is sent as the domain. The listener is called without a
        // null check, so callers must pass one.
        String domain = Locale.getDefault().getLanguage();
        getPushApi().getStaticMessage(getPushApiKey(), getPushApiSecret(), domain).enqueue(new Callback<StaticMessageResponse>() {
            @Override
            public void onResponse(
                    Call<StaticMessageResponse> call,
                    Response<StaticMessageResponse> response) {

                if (response.isSuccessful()) {
                    try {
                        StaticMessageResponse message = response.body();

                        // A successful response with no body is reported as the failure text
                        // NO_STATIC_MESSAGE.
                        if (message != null)
                            listener.onStaticMessageRetrieved(message);
                        else
                            listener.onStaticMessageFailure("NO_STATIC_MESSAGE");
                    } catch (Exception e) {
                        listener.onStaticMessageFailure(e.getMessage());
                    }

                } else {
                    listener.onStaticMessageFailure(response.message());
                }
            }

            @Override
            public void onFailure(Call<StaticMessageResponse> call, Throwable t) {
                listener.onStaticMessageFailure(t.getMessage());
            }
        });
    }

    /**
     * Sets a new interface to listen for push token save success and failure.
     *
     * @param listener Interface extendable class that to be executed on success or failure.
     */
    public void setTokenListener(PushTokenListener listener) {
        // Stored statically, so it replaces the listener for every caller.
        pushTokenListener = listener;
    }


    /**
     * Sets a new interface to listen reg notifications received from silent pushes.
     *
     * @param listener Interface that to be executed when an action is received.
     */
    public static void setSilentPushListener(SilentPushListener listener) {
        silentPushListener = listener;
    }

    private static String getPushApiKey() {
        return getTkPushApiKey();
    }

    private static String getPushApiSecret() {
        return getTkPushApiSecret();
    }

    private static TKPushAPI getPushApi() {
        if (pushAPI == null) {
            // Created once from the shared Retrofit instance, and every request goes through this
            // proxy.
            pushAPI = getRetrofit().create(TKPushAPI.class);
        }
        return pushAPI;
    }

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
            // Each phase is limited to 15 seconds. Past that, the call fails through onFailure or,
            // for saveTokenSilently, an IOException.
            httpClient.readTimeout(15, TimeUnit.SECONDS);
            httpClient.connectTimeout(15, TimeUnit.SECONDS);
            httpClient.writeTimeout(15, TimeUnit.SECONDS);

            OkHttpClient client = httpClient.build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(getBasePushUrl())
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client)
                    .build();
        }
        return retrofit;
    }

    /**
     * The push service's address, moved to the server of the app's base URL setting as the app's other fixed hosts
     * are (ServiceProvider.resolveUrl).
     */
    private static String getBasePushUrl() {
            return ServiceProvider.resolveUrl("https://push-service.example/");

    }

    public String getToken() {
        // Same key as the preference file name. Null until a token has been saved.
        return getSharedPreferences(context).getString("TK_PUSH_SHARED_PREF_KEY", null);

    }

    public static String getAndroidId(Context context) {
        try {
            // Any exception yields null, which is then sent as the Android ID.
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ex) {
            return null;
        }
    }

    public static String getTkPushApiSecret() {
        return tkPushApiSecret;
    }

    /**
     * Together with the key, this must be set before requests. FCMNotificationService saves a new
     * token only when both are non-null.
     */
    public static void setTkPushApiSecret(String tkPushApiSecret) {
        FCMManager.tkPushApiSecret = tkPushApiSecret;
    }

    public static String getTkPushApiKey() {
        return tkPushApiKey;
    }

    public static void setTkPushApiKey(String tkPushApiKey) {
        FCMManager.tkPushApiKey = tkPushApiKey;
    }

    public static void onRegisterNotificationReceived(Context context) {

        // The listener is told first, then REGISTER is queued through ActionQueueManager in the
        // same preferences that getPendingActions and removePendingAction use.
        if (silentPushListener != null) {
            silentPushListener.onActionReceived(SilentPushType.REGISTER);
        }

        ActionQueueManager.INSTANCE.addActionToQueue(SilentPushType.REGISTER, FCMManager.getSharedPreferences(context));
    }

    public static LinkedHashSet<SilentPushType> getPendingActions(Context context) {
        return ActionQueueManager.INSTANCE.getActionQueue(FCMManager.getSharedPreferences(context));
    }

    public static void removePendingAction(Context context, SilentPushType type) {
        ActionQueueManager.INSTANCE.removeAction(FCMManager.getSharedPreferences(context), type);
    }
}
