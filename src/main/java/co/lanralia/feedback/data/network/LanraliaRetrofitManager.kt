/*
 * Builds one shared Retrofit ApiService whose base URL comes from the SDK manager's apiUrl, with
 * 30-second connect and read timeouts and a Gson converter. The singleton is built on the first
 * read of instance, so LanraliaSDK.init has to run before anything touches it.
 */
package co.lanralia.feedback.data.network

import co.lanralia.feedback.managers.LanraliaSDK
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class LanraliaRetrofitManager private constructor() {

    var service: ApiService? = null

    init {
        // apiUrl is null before LanraliaSDK.init. The instance is still cached with a null service,
        // and it keeps that null service for its whole lifetime.
        val apiUrl = LanraliaSDK.manager?.apiUrl
        if (apiUrl != null) {
            service = Retrofit.Builder()
                .client(getOKHttpClient().build())
                // Fall back to the default URL when no API url was configured
                .baseUrl(if (apiUrl == "") URL else apiUrl)
                .addConverterFactory(GsonConverterFactory.create(getGsonBuilder()))
                .build()
                .create<ApiService>(ApiService::class.java)
        }
    }

    private fun getOKHttpClient(): OkHttpClient.Builder {
        return OkHttpClient().newBuilder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
    }

    private fun getGsonBuilder(): Gson {
        return GsonBuilder()
            .enableComplexMapKeySerialization()
            .serializeNulls()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create()
    }

    companion object {

        private var lanraliaRetrofitManager: LanraliaRetrofitManager? = null
        /**
         * Empty by default. An empty apiUrl makes the builder use this value, and Retrofit's
         * baseUrl throws on an empty string, so it must be assigned before instance is first read.
         */
        var URL = ""

        val instance: LanraliaRetrofitManager
            get() {
                // The outer check skips the lock once the instance exists, and the inner check
                // stops two threads that both passed the outer check from each building one.
                if (lanraliaRetrofitManager == null) {
                    synchronized(this) {
                        if (lanraliaRetrofitManager == null) {
                            lanraliaRetrofitManager = LanraliaRetrofitManager()
                        }
                    }
                }
                return lanraliaRetrofitManager as LanraliaRetrofitManager
            }
    }
}
