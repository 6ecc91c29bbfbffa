/*
 * Builds the OkHttp client for API calls. It takes the platform's default X509 trust manager,
 * wraps the trust managers in TlsSocketFactory, sets 20-second connect, read and write timeouts
 * and adds an interceptor. The interceptor tags every request with a fixed User-Agent and refuses
 * to send it while no network is available.
 */
package com.example;

import java.io.IOException;
import java.net.ConnectException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpClientFactory {
    public static OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = null;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Exactly one X509TrustManager is required, because OkHttp takes a single trust
            // manager alongside the socket factory.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:" + Arrays.toString(trustManagers));
            }
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[]{trustManager}, null);

            builder = new OkHttpClient.Builder()
                    .sslSocketFactory(new TlsSocketFactory(trustManagers), trustManager)
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request req = chain.request().newBuilder()
                                    .addHeader("User-Agent", "android_payclient")
                                    .build();
                            // Connectivity is checked with the context stored in SessionManager;
                            // when offline a ConnectException, which is an IOException, is thrown,
                            // so the call fails as a network error and nothing is sent.
                            if (!NetworkUtils2.isNetworkAvailable(SessionManager.getInstance().getContext()))
                                throw new ConnectException("Internet Bağlantınızı Kontrol Ediniz.");
                            return chain.proceed(req);
                        }
                    });
        } catch (KeyManagementException | NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return builder.build();
    }
}
