/*
 * AES-GCM helpers that all use a 128-bit tag. encrypt_gcm takes a key from generateKey, draws a
 * fresh 12-byte IV and returns Base64 of the IV followed by ciphertext and tag. encryptByteArray
 * and decryptText instead build the key from a string and take their GCM parameter from one of two
 * native methods, chosen by isTransactionProduction. Data from encryptByteArray can therefore only
 * be decrypted with the same key string and the same flag.
 */
package com.weltatix.mobile.util;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class EncryptionUtil {
    public static final int GCM_IV_LENGTH = 12;
    public static final int GCM_TAG_LENGTH = 16;

    public static SecretKey generateKey() {
        try {
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            // Makes a random 128-bit AES key; a missing AES provider becomes an
            // IllegalStateException.
            keyGenerator.init(128);
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    public static byte[] encryptByteArray(byte[] srcBuffer, String KEY, boolean isTransactionProduction) throws Exception {
        // The key is KEY's bytes in the platform default charset, whose length must suit AES (16,
        // 24 or 32 bytes) or init throws.
        SecretKeySpec secretKey = new SecretKeySpec(KEY.getBytes(),"AES/GCM/NoPadding");

        String kycSpecParam = isTransactionProduction ? getKycSpecProdParam() : getKycSpecDevParam();
        GCMParameterSpec parameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH * 8, kycSpecParam.getBytes());

        Cipher cipher  = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, parameterSpec);

        // The result is the ciphertext with the 16-byte tag appended, so it is 16 bytes longer
        // than srcBuffer.
        byte[] resultBytes = cipher.doFinal(srcBuffer);
        return  resultBytes;
    }

    public static String decryptText(String text, String KEY, boolean isTransactionProduction) throws Exception {
        String kycSpecParam = isTransactionProduction ? getKycSpecProdParam() : getKycSpecDevParam();
        GCMParameterSpec  parameterSpec = new GCMParameterSpec(GCM_TAG_LENGTH * 8, kycSpecParam.getBytes());
        Cipher cipher  = Cipher.getInstance("AES/GCM/NoPadding");
        SecretKeySpec secretKey = new SecretKeySpec(KEY.getBytes(),"AES/GCM/NoPadding");

        cipher.init(Cipher.DECRYPT_MODE, secretKey, parameterSpec);
        // text must be Base64. A wrong key or flag, or altered data, fails the tag check with an
        // exception. The plaintext bytes come back Base64-encoded.
        String result = Base64.encodeBytes(cipher.doFinal(Base64.decode(text)));
        return  result;
    }

    public static String encrypt_gcm(SecretKey key, String plainText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");

            byte[] iv = new byte[GCM_IV_LENGTH];
            SecureRandom random = new SecureRandom();
            random.nextBytes(iv);

            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.ENCRYPT_MODE, key, spec);

            byte[] ciphertext = plainText.getBytes(StandardCharsets.UTF_8);
            // Leaves room for the IV in front: a 5-byte plaintext has an output size of 21 (5 plus
            // the 16-byte tag), plus 12 gives 33 bytes, and doFinal writes from offset
            // GCM_IV_LENGTH.
            byte[] actualciphertext = new byte[cipher.getOutputSize(ciphertext.length)+GCM_IV_LENGTH];

            for (int i = 0; i<GCM_IV_LENGTH; i++)
                actualciphertext[i] = iv[i];

            cipher.doFinal(ciphertext, 0, ciphertext.length, actualciphertext, GCM_IV_LENGTH);

            String actual = Base64.encodeBytes(actualciphertext);
            return actual;
        } catch (NoSuchPaddingException | InvalidAlgorithmParameterException | ShortBufferException | BadPaddingException | IllegalBlockSizeException | InvalidKeyException |
                NoSuchAlgorithmException ex) {
            throw new IllegalStateException(ex.toString());
        }
    }

    private native static String getKycSpecDevParam();
    private native static String getKycSpecProdParam();
}
