/*
 * Saves each cookie as a string under a key built from scheme, domain, path and name, so saving a
 * cookie with the same key overwrites the earlier entry. The value is the domain, a pipe and the
 * cookie's Set-Cookie text. loadAll rebuilds an https URL from the domain and parses the rest with
 * Cookie.parse, skipping any entry that fails.
 */
package com.weltatix.mobile.util.cookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in their own SharedPreferences file, one entry a cookie. A cookie is stored as
 * its Set-Cookie form together with its domain, and parsed back with OkHttp.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {

    private static final String PREFS_NAME = "CookiePersistence";
    private static final String SEPARATOR = "|";

    private final SharedPreferences sharedPreferences;

    public SharedPrefsCookiePersistor(Context context) {
        this.sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) continue;
            String stored = (String) value;
            // Splits at the first pipe, the one saveAll put after the domain; entries without a
            // pipe are skipped.
            int split = stored.indexOf(SEPARATOR);
            if (split < 0) continue;
            HttpUrl url = HttpUrl.parse("https://" + stored.substring(0, split) + "/");
            if (url == null) continue;
            Cookie cookie = Cookie.parse(url, stored.substring(split + 1));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(createCookieKey(cookie), cookie.domain() + SEPARATOR + cookie.toString());
        }
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(createCookieKey(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        // commit writes synchronously, unlike the apply used by saveAll and removeAll.
        sharedPreferences.edit().clear().commit();
    }

    private static String createCookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }
}
