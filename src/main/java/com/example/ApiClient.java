/*
 * Builds and caches the one Retrofit service used for network calls, keyed on the environment held
 * by SessionManager. Each getApi call maps the current environment to a base URL. It rebuilds the
 * Retrofit instance and service only when none exists or the environment has changed since the
 * last build, and otherwise returns the cached service. The three static fields hold that shared
 * cache.
 */
package com.example;

import com.lantefen.bexandroidsdk.en.Environment;
import com.lantefen.bexandroidsdk.n.RetroFitManager;
import com.weltatix.mobile.network.ServiceProvider;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static Retrofit retrofitInstance;
    public static RetroFitManager api;
    public static Environment environment;

    public static RetroFitManager getApi() {
        // A new Gson is created on every call, though it is used only when a rebuild happens.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create();
        String url = "";
        switch (SessionManager.getInstance().getEnvironment()) {
            case TEST: {
                url = "https://test.payments.example/new/mobile/";
                break;
            }
            case PREPROD: {
                url = "https://preprod.payments.example/app/mobile/";
                break;
            }
            case PROD: {
                url = "https://www.payments.example/app/mobile/";
                break;
            }
            default: {
                url = "";
                break;
            }
        }
        // The cache is reused only while the stored environment matches the current one, so
        // switching environments forces a new base URL and client.
        if (retrofitInstance == null || environment == null || environment != SessionManager.getInstance().getEnvironment()) {
            environment = SessionManager.getInstance().getEnvironment();
            retrofitInstance = new Retrofit.Builder().
                    baseUrl(ServiceProvider.resolveUrl(url))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(HttpClientFactory.createHttpClient()).build();
            api = retrofitInstance.create(RetroFitManager.class);
        }
        return api;
    }
}
