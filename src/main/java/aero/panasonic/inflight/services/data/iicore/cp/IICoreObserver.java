/*
 * Watches a set of content URIs and forwards each change to a listener that is set later. The
 * constructor builds one URI per id in the two static id sets, using a base string returned by
 * decrypt, and registers this observer for each of them. onChange passes the URI to the listener
 * if one is still reachable. setListener also reports a synthetic change for every id in ids at
 * once, so the new listener can load current values. onDestroy must be called to remove the
 * registrations.
 */
package aero.panasonic.inflight.services.data.iicore.cp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import base.decrypt.common.DecryptState;

import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

public class IICoreObserver extends ContentObserver {
    private static final String TAG = IICoreObserver.class.getSimpleName();

    /**
     * Static and shared by every instance, filled once by the static initializer, so each observer
     * registers for the same ids. A HashSet does not iterate in the order of the add calls, and a
     * repeated add leaves a single entry.
     */
    private static final Set<Integer> ids = new HashSet<>();
    private static final Set<Integer> lightIds = new HashSet<>();

    /**
     * Held weakly so a registered observer does not keep the context alive; once it is cleared,
     * onDestroy can no longer unregister.
     */
    private WeakReference<Context> contextRef;
    /**
     * Stays null until setListener is called.
     */
    private WeakReference<IICoreListener> listenerRef;

    public IICoreObserver(Handler handler, Context context) {
        super(handler);

        Log.v(TAG, "IICoreObserver()");

        contextRef = new WeakReference<>(context);

        // With a null context the observer is still built but is registered for nothing, and
        // onDestroy later does nothing.
        if (context != null) {
            ContentResolver cr = context.getContentResolver();
            for (Integer id : ids) {
                // The id is appended directly to the decoded base string, with no separator added
                // here.
                Uri uri = Uri.parse((
                    decrypt(
                        null,
                        KeyEvent.getDeadChar(0, 0) + 127,
                        null,
                        ""
                    )
                ).intern() + id);
                // With notifyForDescendants set to false, only changes reported for exactly this
                // URI reach onChange, not changes for paths below it.
                cr.registerContentObserver(uri,false,this);
            }
            // The lightIds URIs use a different key argument to decrypt but feed the same observer
            // and listener.
            for (Integer id : lightIds) {
                Uri uri = Uri.parse((
                    decrypt(
                        null,
                        Color.blue(0) + 127,
                        null,
                        ""
                    )
                ).intern() + id);
                cr.registerContentObserver(uri,false, this);
            }
        }
    }

    /**
     * One unregister call removes every URI this observer was registered for.
     */
    public void onDestroy() {
        if (contextRef.get() != null) {
            contextRef.get().getContentResolver().unregisterContentObserver(this);
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        // The one-argument callback carries no URI, so the listener receives null in this case.
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        Log.v(TAG, "onChange() " + (uri != null ? uri.toString() : null));

        // Changes that arrive before setListener, or after the listener has been collected, are
        // dropped rather than queued.
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onChange(uri);
        }
    }

    /**
     * Replaces any earlier listener, then reports selfChange true for each id in ids, but not
     * lightIds, on the caller's thread. formatUri puts a "/" between the base and the id.
     */
    public void setListener(IICoreListener listener) {
        listenerRef = new WeakReference<>(listener);

        if (listenerRef.get() != null) {
            for (Integer id : ids) {
                onChange(true,
                    IICoreQuery.formatUri(
                        decrypt(
                            null,
                            127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            null,
                            ""
                        ).
                            intern(),
                        id
                    )
                );
            }
        }
    }

    @Override
    public boolean deliverSelfNotifications() {
        // Returning true lets this observer also receive changes that it caused itself.
        return true;
    }

    private static int eventCounter = 1;
    private static int eventIndex;
    /**
     * These fields are read by decrypt and set by initDecryptKeys. The offset is subtracted from
     * every table entry that decrypt looks up.
     */
    private static int keyOffset;
    private static char[] keyTable;
    private static boolean useBytes;
    private static boolean useChars;

    // Decodes an obfuscated string by reading the input backwards through the key table.
    private static String decrypt(int[] ints, int key, String s, String string) {
        int i;
        char c[];
        byte[] byteArray = null;
        if (string != null) {
            byteArray = string.getBytes(Charset.forName("ISO-8859-1"));
        }
        char[] chars = null;
        if (s != null) {
            chars = s.toCharArray();
        }
        // The lock is needed because the loop index and length live in static DecryptState fields;
        // two threads decoding at once would overwrite each other's counters.
        synchronized (DecryptState.lock) {
            c = keyTable;
            i = keyOffset;
            // The flags choose the branch, not the arguments. Because initDecryptKeys sets
            // useBytes, this branch runs and reads only key and string. Output char i is
            // keyTable[key + byte at position length-1-i] minus keyOffset, so the first output
            // char comes from the last input byte.
            if (useBytes) {
                DecryptState.length = byteArray.length;
                char[] charCopy = new char[DecryptState.length];
                for (DecryptState.index = 0; DecryptState.index < DecryptState.length; DecryptState.index++) {
                    charCopy[DecryptState.index] = (char) (c[key + byteArray[(DecryptState.length - 1) - DecryptState.index]] - i);
                }
                return new String(charCopy);
            }
            if (useChars) {
                DecryptState.length = chars.length;
                char[] charCopy = new char[DecryptState.length];
                for (DecryptState.index = 0; DecryptState.index < DecryptState.length; DecryptState.index++) {
                    charCopy[DecryptState.index] = (char) (c[chars[(DecryptState.length - 1) - DecryptState.index] - key] - i);
                }
                return new String(charCopy);
            }
            DecryptState.length = ints.length;
            char[] charCopy1 = new char[DecryptState.length];
            for (DecryptState.index = 0; DecryptState.index < DecryptState.length; DecryptState.index++) {
                charCopy1[DecryptState.index] = (char) (c[ints[(DecryptState.length - 1) - DecryptState.index] - key] - i);
            }
            return new String(charCopy1);
        }
    }

    /**
     * Sets useChars from useBytes, so both are true. The byte branch in decrypt is tested first
     * and wins.
     */
    public static void initDecryptKeys() {
        useBytes=true;
        useChars=useBytes;
        keyOffset=156;
        keyTable = new char[] {};
    }

    static {
        // This runs first in the class initializer, so the key state is set before any constructor
        // or setListener calls decrypt.
        initDecryptKeys();
        ids.add(0);
        ids.add(16);
        ids.add(36);
        ids.add(31);
        ids.add(34);
        ids.add(158);
        ids.add(159);
        ids.add(46);
        ids.add(42);
        ids.add(176);
        ids.add(35);
        ids.add(173);
        ids.add(177);
        ids.add(29);
        ids.add(172);
        ids.add(171);
        ids.add(44);
        ids.add(64);
        ids.add(126);
        ids.add(25);
        ids.add(33);
        ids.add(47);
        ids.add(43);
        ids.add(32);
        ids.add(52);
        ids.add(178);
        ids.add(26);
        ids.add(30);
        ids.add(229);
        ids.add(28);
        ids.add(37);
        ids.add(38);
        ids.add(39);
        ids.add(40);
        ids.add(179);
        ids.add(180);

        // These three ids get their own URIs but are left out of the replay in setListener.
        lightIds.add(1040);
        lightIds.add(848);
        lightIds.add(864);
        int i = eventCounter + 89;
        eventIndex = i % 128;
        if (i % 2 != 0) {
            i /= 0;
        }
    }
}
