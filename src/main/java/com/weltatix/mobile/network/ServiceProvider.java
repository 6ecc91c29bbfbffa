/*
 * Builds, once per process, the single Retrofit implementation of RequestInterface together with
 * the OkHttp client it runs on, and hands both out through static members. initialize must run
 * first. It wires a cookie jar, a CallInterceptor, long timeouts, host pinning and a Gson
 * converter with its own date handling, then stores the client and the service in static fields.
 * cancelCalls reuses that stored client to stop requests by tag. resolveUrl rewrites addresses
 * when a different server is chosen in the settings.
 */
package com.weltatix.mobile.network;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.weltatix.mobile.BuildConfig;
import com.weltatix.mobile.network.serialization.SerializationExclusionStrategy;
import com.weltatix.mobile.util.Preferences;
import com.weltatix.mobile.util.cookiejar.PersistentCookieJar;
import com.weltatix.mobile.util.cookiejar.cache.SetCookieCache;
import com.weltatix.mobile.util.cookiejar.persistence.SharedPrefsCookiePersistor;
import com.weltatix.mobile.util.logger.L;

import java.lang.reflect.Type;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceProvider {

    /**
     * Stays null until initialize finishes without an exception; getProvider reads it under the
     * class lock.
     */
    private static RequestInterface sProvider;

    private static OkHttpClient okHttpClient;

    private static FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

    /**
     * Needs the client built by initialize. Both the queued and the running lists are scanned, so
     * a request whose tag equals one of the given tags is stopped whether or not it has started.
     */
    public static void cancelCalls(List<String> tags) {
        for (String tag : tags) {
            for (Call call : okHttpClient.dispatcher().queuedCalls())
                if (call.request().tag().equals(tag))
                    call.cancel();
            for (Call call : okHttpClient.dispatcher().runningCalls())
                if (call.request().tag().equals(tag))
                    call.cancel();
        }
    }

    public synchronized static RequestInterface getProvider() {
        if (sProvider == null) {
            // Fails loudly instead of returning null when initialize was never called or threw,
            // since the catch there leaves the field unset.
            throw new NullPointerException("You must call ServiceProvider.init() on application class" +
                    " before calling getProvider()");
        }

        return sProvider;
    }

    public static void initialize(final Context cnt) {
        // A second call is refused, so the client and the service are built only once.
        if (sProvider != null) {
            throw new IllegalStateException("You already called initialize method");
        }

        installProviderForPreLollipop(cnt);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);


        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);

        PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(cnt));

        try {
            // Every request passes through CallInterceptor and may take up to 180 seconds each to
            // connect, read and write. Cookies are kept by the PersistentCookieJar built above.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new CallInterceptor())
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS).cookieJar(cookieJar);
            // Connections to mobile-api.example are accepted only when the server's certificate
            // chain matches one of the pins given in BuildConfig.PUBLIC_KEYS.
            okHttpClientBuilder.certificatePinner(new CertificatePinner.Builder()
                    .add("mobile-api.example", BuildConfig.PUBLIC_KEYS)
                    .build());

            okHttpClientBuilder = enableTls12OnPreLollipop(okHttpClientBuilder);
            okHttpClient = okHttpClientBuilder.build();

            // The date format set here still applies when dates are written, while reading goes
            // through the adapter registered below.
            Gson customGson = new GsonBuilder()
                    .setDateFormat("dd-MM-yyyy HH:mm")
                    .setLenient()
                    .addSerializationExclusionStrategy(new SerializationExclusionStrategy())
                    .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                        @Override
                        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                            String date = json.getAsString();
                            // A new formatter is made per value because SimpleDateFormat holds
                            // mutable state and must not be shared by threads parsing at the same
                            // time.
                            DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                            Date result = null;
                            try {
                                result = format.parse(date);
                            } catch (ParseException e) {

                            }
                            // A string not in dd-MM-yyyy HH:mm form, such as one with the year
                            // first, gives a null Date instead of failing the whole response.
                            return result;
                        }
                    })
                    .create();

            // The service runs on the same client stored in okHttpClient, so cancelCalls can reach
            // its calls.
            sProvider = new Retrofit.Builder()
                    .baseUrl(BuildConfig.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(customGson))
                    .client(okHttpClient)
                    .build().create(RequestInterface.class);
        } catch (Exception e) {
            // Any failure is only logged; sProvider then stays null and getProvider throws.
            L.e(e);
        }
    }

    /**
     * The other fixed hosts of the app's servers that the start calls (version/update, data versions, the akamai
     * endpoint list), the push framework's push service, the payment SDK's payment service, and those the Wi-Fi screens
     * check on the network they are on (captive-portal check, on-board portal and its services).
     */
    private static final List<String> FIXED_HOSTS = Arrays.asList("config.example", "config-service.example", "assets.example",
            "push-service.example", "www.payments.example", "gstatic.com", "www.onboard-portal.example", "services.inflightpanasonic.aero");

    /**
     * The services' base URL: the setting SETTINGS_BASE_URL, by default BuildConfig.BASE_URL.
     */
    public static String getBaseUrl() {
        return Preferences.getString(Preferences.Keys.SETTINGS_BASE_URL, BuildConfig.BASE_URL);
    }

    /**
     * Where a request goes: unchanged while the setting holds the default; otherwise an address under
     * BuildConfig.BASE_URL moves under the set base URL, and one of the FIXED_HOSTS moves to the set server as
     * /<the host without its last label>/<path>.
     */
    public static String resolveUrl(String url) {
        String baseUrl = getBaseUrl();
        if (baseUrl.equals(BuildConfig.BASE_URL)) {
            return url;
        }
        if (url.startsWith(BuildConfig.BASE_URL)) {
            // A plain prefix swap keeps the rest of the address, path and query, as it is, so
            // BASE_URL followed by users/1 becomes the set base followed by users/1.
            return baseUrl + url.substring(BuildConfig.BASE_URL.length());
        }
        HttpUrl fixed = HttpUrl.parse(url);
        HttpUrl server = HttpUrl.parse(baseUrl);
        // Unparseable addresses and hosts outside FIXED_HOSTS pass through unchanged.
        if (fixed == null || server == null || !FIXED_HOSTS.contains(fixed.host())) {
            return url;
        }
        // Cuts at the last dot: config.example gives config, and services.inflightpanasonic.aero
        // gives services.inflightpanasonic.
        String name = fixed.host().substring(0, fixed.host().lastIndexOf('.'));
        // encodedPath replaces any path the set server has, so a request to
        // config.example/v1/app?x=1 lands at the set server's /config/v1/app?x=1 with its query
        // copied over.
        return server.newBuilder().encodedPath("/" + name + fixed.encodedPath()).encodedQuery(fixed.encodedQuery()).build().toString();
    }

    private static OkHttpClient.Builder enableTls12OnPreLollipop(OkHttpClient.Builder okHttpClientBuilder) {

        return okHttpClientBuilder;

    }


    private static void installProviderForPreLollipop(Context context) {
    }


}
