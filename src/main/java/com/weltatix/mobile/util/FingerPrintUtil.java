/*
 * Stores a PIN encrypted with a goldfinger AES cipher as Base64 in the private "Fingerprint"
 * preferences under the key "PIN", and decrypts it on read.
 */
package com.weltatix.mobile.util;

import android.content.Context;
import android.content.SharedPreferences;

import co.infinum.goldfinger.crypto.CipherCrypter;
import co.infinum.goldfinger.crypto.CipherFactory;
import co.infinum.goldfinger.crypto.impl.Base64CipherCrypter;
import co.infinum.goldfinger.crypto.impl.UnlockedAesCipherFactory;

import javax.crypto.Cipher;

public class FingerPrintUtil {
    private static final String PIN = "PIN";

    /**
     * Static fields set on every construction, so all instances share the latest values, and a
     * constructor must run before getPin or setPin.
     */
    private static CipherCrypter CRYPTER;
    private static CipherFactory FACTORY;
    private static SharedPreferences PREFS;

    public FingerPrintUtil(Context context) {
        PREFS = context.getSharedPreferences("Fingerprint", Context.MODE_PRIVATE);
        CRYPTER = new Base64CipherCrypter();
        FACTORY = new UnlockedAesCipherFactory(context);
    }

    public String getPin() {
        String base64 = PREFS.getString(PIN, "");
        // No stored value and no cipher both give an empty string, which callers cannot tell apart
        // from an empty PIN.
        if ("".equals(base64)) return "";

        Cipher cipher = (Cipher) FACTORY.createDecryptionCrypter(PIN);
        if (cipher == null) return "";

        return CRYPTER.decrypt(cipher, base64);
    }

    public void setPin(String pin) {
        Cipher cipher = (Cipher) FACTORY.createEncryptionCrypter(PIN);
        if (cipher == null) return;

        String result = CRYPTER.encrypt(cipher, pin);
        PREFS.edit().putString(PIN, result).apply();
    }
}
