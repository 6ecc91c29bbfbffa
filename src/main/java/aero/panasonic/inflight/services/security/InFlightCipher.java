package aero.panasonic.inflight.services.security;

/**
 * Decrypts the small blobs the SDK ships encrypted (TrustStoreHolder: the expected length of each bundled
 * certificate). The original decrypts with a key hidden in the SDK binary, and neither the key nor the
 * algorithm is in this tree (TrustStoreHolder's own hidden strings are blank here too). Without them nothing can be
 * decrypted, so {@link #decrypt(byte[])} answers an empty array: TrustStoreHolder then reads length 0, finds it does
 * not match the certificate and skips that certificate with a warning, i.e. no bundled certificate is trusted.
 */
public final class InFlightCipher {

    private InFlightCipher() {
    }

    /** Always an empty array: the key is not in this tree (see the class comment). */
    public static byte[] decrypt(byte[] encrypted) {
        return new byte[0];
    }
}
