/*
 * Triple-DES CBC encryption and decryption with no padding, through the JCE DESede provider. A
 * 16-byte two-key key is widened to 24 bytes before use, and other lengths go to DESedeKeySpec as
 * given. Any failure, such as input that is not a multiple of 8 bytes or a key shorter than 24
 * bytes, is printed and returned as null rather than thrown.
 */
package com.aldarex.arknfc.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class TripleDES
{
    private static final byte[] IV = new byte[] { 0, 0, 0, 0, 0, 0, 0, 0 };
    public static byte[] encrypt(final byte[] key, final byte[] plaintext) {
        byte keyBytes[] = key;
        byte resultBytes[] = null;
        // A 16-byte key becomes bytes 0-15 followed by bytes 0-7 again, so K1K2 turns into K1K2K1,
        // because DESedeKeySpec needs 24 bytes.
        if (key.length == 16) {
            keyBytes = new byte[24];
            System.arraycopy(key, 0, keyBytes, 0, 16);
            System.arraycopy(key, 0, keyBytes, 16, 8);
        }
        final IvParameterSpec iv = new IvParameterSpec(IV);
        try {
            final DESedeKeySpec desEdeKeySpec = new DESedeKeySpec(keyBytes);
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");
            final SecretKey desKey = secretKeyFactory.generateSecret(desEdeKeySpec);
            final Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, desKey, iv);
            resultBytes = cipher.doFinal(plaintext);
            return resultBytes;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Decrypts a slice with an all-zero IV; the key passes on unchanged, and the five-argument
     * overload widens it if it is 16 bytes.
     */
    public static byte[] decrypt(final byte[] key, final byte[] cipherText, final int offset, final int length) {
        return decrypt(new byte[] {0,0,0,0,0,0,0,0}, key, cipherText, offset, length);
    }

    /**
     * Decrypts the whole array with the zero IV; the key is already 24 bytes after widening here,
     * so the overload copies nothing more.
     */
    public static byte[] decrypt(final byte[] key, final byte[] cipherText) {
        int i = 0;
        byte keyBytes[] = key;
        if (key.length == 16) {
            keyBytes = new byte[24];
            System.arraycopy(key, 0, keyBytes, 0, 16);
            System.arraycopy(key, 0, keyBytes, 16, 8);
        }
        return decrypt(IV, keyBytes, cipherText, i, cipherText.length);
    }

    public static byte[] decrypt(final byte[] iv, final byte[] key, final byte[] cipherText, final int offset, final int length) {
        byte[] plaintext = null;
        byte keyBytes[] = key;
        if (key.length == 16) {
            keyBytes = new byte[24];
            System.arraycopy(key, 0, keyBytes, 0, 16);
            System.arraycopy(key, 0, keyBytes, 16, 8);
        }
        try {
            final IvParameterSpec iv1 = new IvParameterSpec(iv);
            final DESedeKeySpec desEdeKeySpec = new DESedeKeySpec(keyBytes);
            final SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("DESede");
            final SecretKey desKey = secretKeyFactory.generateSecret(desEdeKeySpec);
            final Cipher cipher = Cipher.getInstance("DESede/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, desKey, iv1);
            // With NoPadding, length must be a multiple of 8, or the exception path returns null.
            plaintext = cipher.doFinal(cipherText, offset, length);
            return plaintext;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
