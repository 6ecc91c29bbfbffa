package com.weltatix.mobile.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The browser engine behind a web view: a page given by its address, where the host pointed the app's web pages at
 * a stand-in (the feedback SDK's survey page, pagesAt), is loaded and shown, as the browser loads it; Robolectric's
 * own shadow only keeps the address. The page shown is the web view's content with its address as the base (what the
 * host prints and submits). Any other page shows nothing, as before. Registered in robolectric.properties.
 */
@Implements(WebView.class)
public class HostWebView extends ShadowWebView {

    /** The address under which the stand-in serves the pages the host pointed the app at. */
    private static volatile String pages;

    static void pagesAt(String address) {
        pages = address;
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        super.loadUrl(url, additionalHttpHeaders);
        if (pages == null || !url.startsWith(pages)) {
            return;
        }
        try {
            HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
            if (additionalHttpHeaders != null) {
                additionalHttpHeaders.forEach(page::setRequestProperty);
            }
            try (InputStream in = page.getResponseCode() < 400 ? page.getInputStream() : page.getErrorStream()) {
                if (String.valueOf(page.getContentType()).startsWith("text/html")) {
                    loadDataWithBaseURL(url, new String(in.readAllBytes(), StandardCharsets.UTF_8), "text/html", "UTF-8", null);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
