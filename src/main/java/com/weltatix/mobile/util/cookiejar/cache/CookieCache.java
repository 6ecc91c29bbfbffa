package com.weltatix.mobile.util.cookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * In-memory cookie store of a PersistentCookieJar.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * Adds the cookies, replacing any with the same name, domain and path.
     */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
