/*
 * Builds TLS trust material from certificates embedded in the class as byte arrays. Static
 * initialization registers certificate aliases and maps each alias to a compressed certificate
 * blob and an encrypted length blob. The first getInstance call runs the constructor:
 * loadCertificates unzips each blob, checks its size against the decrypted expected length and
 * parses it. The constructor then copies the accepted certificates into an in-memory KeyStore. The
 * local factory, a second factory over the platform default trust store, and SSLContext objects
 * built on the local factory are handed out from the one shared instance, whose accessors also
 * step two shared counters.
 */
package aero.panasonic.inflight.services.security;

import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import decoder.support.state.BlockXorState;
import decoder.support.state.IndexedXorState;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Singleton; the constructor is private and reached only through getInstance.
 */
class TrustStoreHolder {

    private static final String TAG = TrustStoreHolder.class.getSimpleName();

    /**
     * Aliases in the order loadCertificates visits them; each is also used as a key into
     * compressedData and encryptedLengths.
     */
    private static final List<String> keys = new ArrayList<>();
    /**
     * Parsed certificates by alias, shared by every instance; once it holds any entry,
     * loadCertificates returns at once instead of parsing again.
     */
    private static final Map<String, Certificate> certificates = new HashMap<>();
    // compressed certificates and their encrypted expected sizes, by alias
    private static final Map<String, byte[]> compressedData = new HashMap<>();
    /**
     * Holds the encrypted decimal text of each certificate's unzipped byte count, checked by
     * loadCertificates before parsing.
     */
    private static final Map<String, byte[]> encryptedLengths = new HashMap<>();

    /**
     * Each fixed-size blob is filled by the static block after it, which copies exactly that many
     * bytes of an encoded string literal; an encoding failure is rethrown unchecked and fails
     * class initialization.
     */
    private static final byte[] blob1 = new byte[909];
    static {
        try {
            System.arraycopy("".getBytes(""), 0, blob1, 0, 909);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }
    private static final byte[] blob2 = new byte[]{};
    private static final byte[] blob3 = new byte[1485];
    static {
        try {
            System.arraycopy("".getBytes(""), 0, blob3, 0, 1485);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }
    private static final byte[] blob4 = new byte[]{};
    private static final byte[] blob5 = new byte[1551];
    static {
        try {
            System.arraycopy("".getBytes(""), 0, blob5, 0, 1551);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }
    private static final byte[] blob6 = new byte[]{};
    private static final byte[] blob7 = new byte[962];
    static {
        try {
            System.arraycopy("".getBytes(""), 0, blob7, 0, 962);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }
    private static final byte[] blob8 = new byte[]{};
    private static final byte[] blob9 = new byte[1307];
    static {
        try {
            System.arraycopy("".getBytes(""), 0, blob9, 0, 1307);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }
    private static final byte[] blob10 = new byte[]{};
    private static final byte[] blob11 = new byte[1305];
    static {
        try {
            System.arraycopy("".getBytes(""), 0, blob11, 0, 1305);
        } catch (UnsupportedEncodingException e) {
            throw rethrowUnchecked(e);
        }
    }
    private static final byte[] blob12 = new byte[]{};

    /**
     * Both keys stay zero until initKeys runs, so decodeWithKeyA and decodeWithKeyB give usable
     * text only after it; the last static block calls it before its first decode.
     */
    private static long keyA;
    private static long keyB;

    /**
     * Shared counters, each kept in 0..127 by the % 128 in every update; their parity picks the
     * branch taken in the accessors below.
     */
    private static int SecurityRandomInt = 0, SecurityCodeRandomInt = 1;
    private static TrustStoreHolder instance = null;

    /**
     * Built over the local KeyStore of embedded certificates.
     */
    private TrustManagerFactory trustManagerFactory;
    /**
     * Built over the platform default trust store, not the embedded certificates.
     */
    private TrustManagerFactory groundTrustManagerFactory;

    private TrustStoreHolder() {
        // Certificates must be parsed before the KeyStore is filled, because each block below
        // reads from the certificates map.
        Log.v(TAG, "");

        // load certificates from compressed files to list
        loadCertificates();

        // let's build a LOCAL trust store with this
        KeyStore localTrustStore = null;
        try {
            localTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream creates an empty store; without this call
            // setCertificateEntry would throw KeyStoreException.
            localTrustStore.load(null, null);
            // Each block adds a certificate only if loadCertificates accepted it, so one that
            // failed the length check or parsing is simply left out rather than stored as null.
            if (certificates.get(decodeWithKeyA("", (ViewConfiguration.getScrollDefaultDelay() >> 16) + 19709).intern()) != null) {
                Log.v(TAG, decodeWithKeyA("", 53830 - ExpandableListView.getPackedPositionChild(0L)).intern());
                localTrustStore.setCertificateEntry(decodeWithKeyA("", View.resolveSizeAndState(0, 0, 0) + 9851).intern(),
                        certificates.get(decodeWithKeyA("", 19708 - ImageFormat.getBitsPerPixel(0)).intern()));
            }
            if (certificates.get(decodeWithKeyB("", Gravity.getAbsoluteGravity(0, 0)).intern()) != null) {
                Log.v(TAG, decodeWithKeyA("", 4481 - TextUtils.getCapsMode("", 0, 0)).intern());
                localTrustStore.setCertificateEntry(decodeWithKeyA("", Color.blue(0) + 14713).intern(),
                        certificates.get(decodeWithKeyB("", Long.signum(SystemClock.elapsedRealtime()) - 1).intern()));
            }
            if (certificates.get(decodeWithKeyB("", ViewConfiguration.getDoubleTapTimeout() >> 16).intern()) != null) {
                Log.v(TAG, decodeWithKeyB("", AndroidCharacter.getMirror('0') - 48).intern());
                localTrustStore.setCertificateEntry(decodeWithKeyB("", TextUtils.lastIndexOf("", '0') + 1).intern(),
                        certificates.get(decodeWithKeyB("", View.MeasureSpec.getMode(0)).intern()));
            }
            if (certificates.get(decodeWithKeyB("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern()) != null) {
                Log.v(TAG, decodeWithKeyA("", (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 26339).intern());
                localTrustStore.setCertificateEntry(decodeWithKeyB("", View.MeasureSpec.getMode(0)).intern(),
                        certificates.get(decodeWithKeyB("", ViewConfiguration.getJumpTapTimeout() >> 16).intern()));
            }
            if (certificates.get("") != null) {
                Log.v(TAG, "");
                localTrustStore.setCertificateEntry("", certificates.get(""));
            }
        } catch (final KeyStoreException e) {
            // Failures are only printed, so the store can end up partly filled; if getInstance
            // itself failed, localTrustStore stays null.
            e.printStackTrace();
        } catch (final NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (final CertificateException e) {
            e.printStackTrace();
        } catch (final IOException e) {
            e.printStackTrace();
        }

        // trust managers for the LOCAL trust store and for the system's default one
        String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        try {
            trustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
            // With a null KeyStore, init falls back to the platform default trust source, the same
            // one the ground factory uses.
            trustManagerFactory.init(localTrustStore);
            groundTrustManagerFactory = TrustManagerFactory.getInstance(defaultAlgorithm);
            // The KeyStore cast picks the init(KeyStore) overload over
            // init(ManagerFactoryParameters) for the null argument.
            groundTrustManagerFactory.init((KeyStore) null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance; static
     * initialization has finished before this body runs.
     */
    public static synchronized TrustStoreHolder getInstance() {
        int i = SecurityRandomInt + 1;
        SecurityCodeRandomInt = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        // Lazy creation: the certificate parsing and KeyStore work happen on the first call, not
        // at class load.
        if (instance == null) {
            instance = new TrustStoreHolder();
            SecurityCodeRandomInt = (SecurityRandomInt + 47) % 128;
        }
        return instance;
    }

    private static void loadCertificates() {
        SecurityCodeRandomInt = (SecurityRandomInt + 101) % 128;
        // Guards against parsing twice, since the certificates map is static and outlives any one
        // instance.
        if (!certificates.isEmpty()) {
            return;
        }
        CertificateFactory certificateFactory = null;
        try {
            // If the factory cannot be created it stays null, and the loop's generateCertificate
            // call then fails.
            certificateFactory = CertificateFactory.getInstance(decodeWithKeyB("", TextUtils.indexOf("", "", 0)).intern());
            SecurityCodeRandomInt = (SecurityRandomInt + 25) % 128;
        } catch (CertificateException e) {
            e.printStackTrace();
        }

        for (String cert : keys) {
            byte[] compressedByte = compressedData.get(cert);
            InputStream is = new ByteArrayInputStream(FileUtil.unzip(compressedByte));
            // The expected size is stored encrypted; InFlightCipher decrypts it to decimal text,
            // which is parsed below.
            String fileLength = FileUtil.inputStreamToString(new ByteArrayInputStream(InFlightCipher.decrypt(encryptedLengths.get(cert))), false);
            int number = 0;
            try {
                // On unparsable text number stays 0, so any non-empty certificate fails the size
                // check and is skipped.
                number = Integer.parseInt(fileLength);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            try {
                // Nothing has been read from the ByteArrayInputStream yet, so available() equals
                // the full unzipped length. With 1200 unzipped bytes, a decrypted length of "1200"
                // passes and "1199" skips the alias with a warning.
                if (is.available() != number) {
                    Log.w(TAG, cert + "");
                    continue;
                }
                Log.v(TAG, "" + cert);
                try {
                    // A parse failure is printed and the alias is left out of the map; the
                    // remaining aliases are still processed.
                    certificates.put(cert, certificateFactory.generateCertificate(is));
                } catch (CertificateException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the local factory and moves SecurityRandomInt to (SecurityCodeRandomInt + 125) %
     * 128, so with SecurityCodeRandomInt at 1 it becomes 126 and the even branch is taken.
     */
    public TrustManagerFactory getTrustManagerFactory() {
        int i = SecurityCodeRandomInt + 125;
        SecurityRandomInt = i % 128;
        if (i % 2 == 0) {
            return trustManagerFactory;
        }
        TrustManagerFactory trustManagerFactory2 = trustManagerFactory;
        int unused = 4 / 0;
        return trustManagerFactory2;
    }

    /**
     * Returns the ground factory and advances both counters; for example, with
     * SecurityCodeRandomInt at 1, i is 84, SecurityRandomInt becomes 84 and SecurityCodeRandomInt
     * becomes 177 % 128 = 49.
     */
    public TrustManagerFactory getGroundTrustManagerFactory() {
        TrustManagerFactory trustManagerFactory2;
        int i = SecurityCodeRandomInt + 83;
        int next = i % 128;
        SecurityRandomInt = next;
        if (i % 2 == 0) {
            trustManagerFactory2 = groundTrustManagerFactory;
        } else {
            trustManagerFactory2 = groundTrustManagerFactory;
            int unused = 94 / 0;
        }
        next += 93;
        SecurityCodeRandomInt = next % 128;
        if (next % 2 != 0) {
            return trustManagerFactory2;
        }
        Object obj2 = null;
        obj2.hashCode();
        return trustManagerFactory2;
    }

    /**
     * Creates a new SSLContext on every call, each trusting only the local factory's certificates.
     */
    public SSLContext getSSLContext() {
        int i = SecurityCodeRandomInt + 37;
        SecurityRandomInt = i % 128;
        boolean odd = i % 2 != 0;
        SSLContext sslContext = null;
        try {
            if (!odd) {
                sslContext = SSLContext.getInstance(decodeWithKeyB("", 1 - Long.signum(ViewConfiguration.getGlobalActionKeyTimeout())).intern());
                // A null key manager array gives no client certificate, and a null SecureRandom
                // lets the provider pick its default source.
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            } else {
                sslContext = SSLContext.getInstance(decodeWithKeyB("", Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 1L)).intern());
                sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            Log.e(TAG, "" + e.toString());
        } catch (KeyManagementException e) {
            e.printStackTrace();
            Log.e(TAG, "" + e.toString());
        }
        int j = SecurityRandomInt + 53;
        SecurityCodeRandomInt = j % 128;
        if (j % 2 != 0) {
            return sslContext;
        }
        Object obj2 = null;
        obj2.toString();
        return sslContext;
    }

    // decodes a string obfuscated with keyA
    private static String decodeWithKeyA(String encoded, int key) {
        // Each output char is the input char XORed with key times its index and with keyA, cut to
        // 16 bits by the char cast; at index 3 with key 10 the mask is 30 ^ keyA.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The loop index and key live in static fields of IndexedXorState, so the lock keeps
        // concurrent calls from overwriting each other's state mid-loop.
        synchronized (IndexedXorState.lock) {
            IndexedXorState.key = key;
            char[] decoded = new char[chars.length];
            IndexedXorState.index = 0;
            while (IndexedXorState.index < chars.length) {
                int index = IndexedXorState.index;
                decoded[index] = (char) (chars[index] ^ IndexedXorState.key * index ^ keyA);
                IndexedXorState.index++;
            }
            return new String(decoded);
        }
    }

    // decodes a string obfuscated with keyB; the first four chars of the prepared buffer are a header
    private static String decodeWithKeyB(String encoded, int key) {
        // prepare builds the working buffer from keyB, the input and key; the lock guards the
        // shared position and offset fields while they drive the loop.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        synchronized (BlockXorState.lock) {
            char[] decoded = BlockXorState.prepare(keyB, chars, key);
            BlockXorState.position = 4;
            while (BlockXorState.position < decoded.length) {
                BlockXorState.offset = BlockXorState.position - 4;
                int position = BlockXorState.position;
                // Each char after the header is XORed with header char position % 4 and with
                // offset times keyB; at position 6 the mask is decoded[2] ^ 2 * keyB.
                decoded[position] = (char) (decoded[position] ^ decoded[position % 4] ^ BlockXorState.offset * keyB);
                BlockXorState.position++;
            }
            // The four header chars are dropped, so the result is four chars shorter than the
            // buffer.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    static {
        // Must come first: every decode call below depends on keyA and keyB being set. This block
        // follows the blob blocks in the file, so the blobs are already filled.
        initKeys();
        // The order of adds here is the order in which loadCertificates parses certificates.
        keys.add(decodeWithKeyA("", 19709 + (android.os.Process.myTid() >> 22)).intern());
        keys.add(decodeWithKeyB("", Color.blue(0)).intern());
        keys.add(decodeWithKeyB("", Color.red(0)).intern());
        keys.add(decodeWithKeyB("", 48 - AndroidCharacter.getMirror('0')).intern());
        keys.add(decodeWithKeyB("", TextUtils.getTrimmedLength("")).intern());
        keys.add("");

        // Each alias is mapped to its compressed certificate in compressedData and to its
        // encrypted length in encryptedLengths; loadCertificates looks up both maps with the same
        // alias string.
        compressedData.put(decodeWithKeyA("", 19708 - MotionEvent.axisFromString("")).intern(), blob3);
        encryptedLengths.put(decodeWithKeyA("", 19710 - Long.signum(SystemClock.elapsedRealtime())).intern(), blob4);
        compressedData.put(decodeWithKeyB("", android.os.Process.getGidForName("") + 1).intern(), blob5);
        encryptedLengths.put(decodeWithKeyB("", KeyEvent.normalizeMetaState(0)).intern(), blob6);
        compressedData.put(decodeWithKeyB("", View.combineMeasuredStates(0, 0)).intern(), blob7);
        encryptedLengths.put(decodeWithKeyB("", 1 - Long.compare(SystemClock.currentThreadTimeMillis(), -1L)).intern(), blob8);
        compressedData.put(decodeWithKeyB("", android.os.Process.myPid() >> 22).intern(), blob9);
        encryptedLengths.put(decodeWithKeyB("", Color.red(0)).intern(), blob10);
        compressedData.put(decodeWithKeyB("", ViewConfiguration.getScrollBarSize() >> 8).intern(), blob11);
        encryptedLengths.put(decodeWithKeyB("", -1 - TextUtils.indexOf("", '0', 0)).intern(), blob12);
        compressedData.put("", blob1);
        encryptedLengths.put("", blob2);

        int i = SecurityRandomInt + 29;
        SecurityCodeRandomInt = i % 128;
        if (i % 2 == 0) {
            int unused = 60 / 0;
        }
    }

    // sets the keys used to decode this class's strings
    public static void initKeys() {
        // Public and idempotent: calling it again only stores the same two values.
        keyA = -226184614931682849L;
        keyB = 3915849191321873612L;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
