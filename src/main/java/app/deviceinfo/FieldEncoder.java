/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and returns the digest as lower-case hex.
 */
package app.deviceinfo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes of the collected values.
 */
final class FieldEncoder {
    private FieldEncoder() {
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes of value.
     */
    static String hashStringSHA256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            // "%02x" pads each byte to two digits, so 0x0a becomes "0a" and the 32-byte digest
            // becomes 64 characters.
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
