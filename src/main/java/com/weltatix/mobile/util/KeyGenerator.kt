/*
 * Generates 2048-bit RSA key pairs and encodes public keys as single-line Base64.
 */
package com.weltatix.mobile.util

import android.util.Base64
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PublicKey

object KeyGenerator {
    @JvmStatic
    fun generateKeyPair(): KeyPair {
        val keyGen = KeyPairGenerator.getInstance("RSA")
        keyGen.initialize(2048) // RSA 2048-bit key size
        return keyGen.generateKeyPair()
    }

    @JvmStatic
    fun encodePublicKeyToBase64(publicKey: PublicKey): String {
        // encoded gives the X.509 SubjectPublicKeyInfo DER bytes, and NO_WRAP keeps line breaks
        // out of the output.
        return Base64.encodeToString(publicKey.encoded, Base64.NO_WRAP)
    }
}
