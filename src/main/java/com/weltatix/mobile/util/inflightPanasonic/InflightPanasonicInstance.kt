/*
 * Builds an HTTP client bound to one Android Network and exposes a Retrofit proxy of the inflight
 * API over it. The client, Retrofit and apiService are created lazily, in that order, on first
 * access of apiService. Each instance builds its own client.
 */
package com.weltatix.mobile.util.inflightPanasonic

import android.net.Network
import com.weltatix.mobile.network.ServiceProvider

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class InflightPanasonicInstance(private val network: Network) {
    private val baseUrl = "https://services.inflightpanasonic.aero/inflight/services/"

    /**
     * Taking sockets from network.socketFactory sends every request over the given network even
     * when another network is the default. The 180-second limit applies to connect, read and write
     * separately.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient()
            .newBuilder()
            .socketFactory(network.socketFactory)
            .connectTimeout(180, TimeUnit.SECONDS)
            .readTimeout(180, TimeUnit.SECONDS)
            .writeTimeout(180, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The base URL constant ends with a slash, so the relative endpoint paths are appended after
     * services/.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ServiceProvider.resolveUrl(baseUrl))
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    val apiService: InflightPanasonicApiService by lazy {
        retrofit.create(InflightPanasonicApiService::class.java)
    }
}
