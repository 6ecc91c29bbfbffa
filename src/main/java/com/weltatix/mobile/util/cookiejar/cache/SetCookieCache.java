/*
 * Stores cookies in a HashSet, each wrapped in an IdentifiableCookie whose equals and hashCode use
 * name, domain, path, secure and host-only, so two cookies equal in those fields count as one.
 * addAll swaps in the newest cookie, and the iterator unwraps cookies and passes removals through
 * to the set.
 */
package com.weltatix.mobile.util.cookiejar.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * Cookie cache backed by a set in which a cookie is identified by its name, domain, path and
 * the secure and host-only flags, so a newer cookie replaces an older one with the same identity.
 */
public class SetCookieCache implements CookieCache {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            IdentifiableCookie identifiable = new IdentifiableCookie(cookie);
            // HashSet.add does not replace an equal element, so the old cookie is removed first;
            // without this step a refreshed value or expiry would be dropped.
            cookies.remove(identifiable);
            cookies.add(identifiable);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<IdentifiableCookie> iterator = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public Cookie next() {
                return iterator.next().cookie;
            }

            @Override
            public void remove() {
                // Removes from the backing set, which PersistentCookieJar relies on to drop
                // expired cookies.
                iterator.remove();
            }
        };
    }

    private static final class IdentifiableCookie {
        private final Cookie cookie;

        IdentifiableCookie(Cookie cookie) {
            this.cookie = cookie;
        }

        @Override
        public boolean equals(Object other) {
            if (!(other instanceof IdentifiableCookie)) return false;
            Cookie that = ((IdentifiableCookie) other).cookie;
            return that.name().equals(cookie.name())
                    && that.domain().equals(cookie.domain())
                    && that.path().equals(cookie.path())
                    && that.secure() == cookie.secure()
                    && that.hostOnly() == cookie.hostOnly();
        }

        @Override
        public int hashCode() {
            // Hashes the same five fields that equals compares, so equal cookies land in the same
            // bucket; each boolean adds 0 or 1.
            int hash = 17;
            hash = 31 * hash + cookie.name().hashCode();
            hash = 31 * hash + cookie.domain().hashCode();
            hash = 31 * hash + cookie.path().hashCode();
            hash = 31 * hash + (cookie.secure() ? 0 : 1);
            hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
            return hash;
        }
    }
}
