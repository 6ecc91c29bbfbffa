/*
 * Stand-in for Huawei's security SDK UrlUtil (com.huawei.secure.android, not served): whether a
 * text is a well-formed http(s) URL.
 */
package com.huawei.secure.android.common.util;

import android.text.TextUtils;

import java.net.URI;

public final class UrlUtil {

    private UrlUtil() {
    }

    public static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            URI uri = new URI(url.trim());
            String scheme = uri.getScheme();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && !TextUtils.isEmpty(uri.getHost());
        } catch (Exception e) {
            return false;
        }
    }
}
