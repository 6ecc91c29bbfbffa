/*
 * Checks, through a real OkHttp chain, which headers CallInterceptor adds and where it sends each
 * request. The send helper puts CallInterceptor first and a capturing interceptor last. The
 * capturing interceptor records the request and answers with a made-up 200 reply, so nothing
 * reaches the network. The test sets token, conversation id, language and currency on the THYApp
 * singleton, then sends requests to the base URL, a widget path and a config-service host. Last,
 * it stores a settings base URL in Preferences. The steps share that app and Preferences state, so
 * their order matters.
 */
package com.weltatix.mobile.network;

import com.weltatix.mobile.BuildConfig;
import com.weltatix.mobile.application.THYApp;
import com.weltatix.mobile.network.responses.model.THYKeyValue;
import com.weltatix.mobile.ui.settings.util.model.LanguageItem;
import com.weltatix.mobile.util.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * CallInterceptor: the headers each request gets from the app's settings and its URL, and where it is sent.
 * One test: the app starts once per JVM (THYApp initializes ServiceProvider and Koin once).
 */
@RunWith(RobolectricTestRunner.class)
public class CallInterceptorTest {

    /** Sends the request through an OkHttp client with the app's CallInterceptor and returns what would go out. */
    private static Request send(Request.Builder request) throws IOException {
        // A one-element array lets the lambda hand the request back, since a lambda may only
        // capture effectively final locals.
        Request[] out = new Request[1];
        // Interceptors added with addInterceptor run in the order added, so the second one sees
        // the request as CallInterceptor left it. It never calls proceed, so the call ends there.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new CallInterceptor()).addInterceptor(chain -> {
            out[0] = chain.request();
            return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create("{}", null)).build();
        }).build();
        // execute runs the whole chain synchronously, so out[0] is filled when it returns; close
        // frees the reply body.
        client.newCall(request.build()).execute().close();
        return out[0];
    }

    @Test
    public void headersComeFromTheAppSettingsAndTheUrl() throws IOException {
        // These app settings are what CallInterceptor copies into the token, conversationId, lang
        // and currency headers below.
        THYApp app = THYApp.getInstance();
        app.setHeaderToken("tok-1");
        app.setConversationId("conv-1");
        LanguageItem language = new LanguageItem();
        language.setLanguageCode("de");
        app.setLanguageItem(language);
        app.setCurrencyItem(new THYKeyValue("EUR", "Euro"));

        Request sent = send(new Request.Builder().url(BuildConfig.BASE_URL + "common/getLabels/de"));
        assertEquals("tok-1", sent.header("token"));
        assertEquals("conv-1", sent.header("conversationId"));
        assertEquals("de", sent.header("lang"));
        assertEquals("EUR", sent.header("currency"));
        assertEquals("SMARTMOBILE", sent.header("application"));
        assertEquals("Android", sent.header("platform"));
        assertEquals("allowed", sent.header("akamai_access"));
        // On a base URL request current_sdk is absent; only the config-service request below gets
        // it.
        assertNull(sent.header("current_sdk"));

        // The widget path comes with its own application header: CallInterceptor leaves out
        // conversationId and does not add a second application value.
        sent = send(new Request.Builder().url(BuildConfig.BASE_URL + "widget/getCheckinInfo")
                .header("application", "WIDGET"));
        assertNull(sent.header("conversationId"));
        assertEquals(Collections.singletonList("WIDGET"), sent.headers("application"));

        // A host outside the base URL still gets conversationId, plus exactly one current_sdk
        // header.
        sent = send(new Request.Builder().url("https://config-service.example/updateStatus"));
        assertEquals("conv-1", sent.header("conversationId"));
        assertEquals(1, sent.headers("current_sdk").size());

        // Once SETTINGS_BASE_URL is set, base URL requests go to that host, and config-service
        // requests go to the same host under config-service/ with their query (x=1) kept.
        Preferences.setString(Preferences.Keys.SETTINGS_BASE_URL, "http://stand-in.test/v2/services/");
        assertEquals(Arrays.asList("http://stand-in.test/v2/services/common/getLabels/de",
                        "http://stand-in.test/config-service/updateStatus?x=1"),
                Arrays.asList(send(new Request.Builder().url(BuildConfig.BASE_URL + "common/getLabels/de")).url().toString(),
                        send(new Request.Builder().url("https://config-service.example/updateStatus?x=1")).url().toString()));
    }
}
