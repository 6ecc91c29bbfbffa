/*
 * Decrypts Base64 RSA-OAEP ciphertext with a private key and returns the UTF-8 plaintext, or
 * returns an error string in place of throwing.
 */
package com.weltatix.mobile.util

import android.util.Base64
import android.util.Log
import java.security.PrivateKey
import java.security.spec.MGF1ParameterSpec
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

object KeyDecryptor {
    fun decryptWithPrivateKey(encryptedData: String?, privateKey: PrivateKey): String {
        return try {
            // **Base64 Decode İşlemi**
            val decodedBytes = try {
                // NO_WRAP, then DEFAULT, then URL_SAFE are tried in turn; input in the URL-safe
                // alphabet ('-' and '_') fails the first two attempts.
                Base64.decode(encryptedData, Base64.NO_WRAP) // URL safe değilse
            } catch (e: Exception) {
                try {
                    Base64.decode(encryptedData, Base64.DEFAULT) // Standart Base64
                } catch (e: Exception) {
                    Base64.decode(encryptedData, Base64.URL_SAFE) // URL Safe Base64
                }
            }

            // **Specify OAEP Parameters**
            val oaepParams = OAEPParameterSpec(
                "SHA-256", "MGF1",
                MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT
            )

            // **Initialize Cipher for OAEP with SHA-256**
            val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
            cipher.init(Cipher.DECRYPT_MODE, privateKey, oaepParams)

            // **Decrypt Data**
            val decryptedBytes = cipher.doFinal(decodedBytes)

            // **Convert Decrypted Bytes to String and Return**
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: BadPaddingException) {
            // Callers get failures back as strings starting with "Decryption error:", so they must
            // test for that prefix.
            Log.e("DecryptError", "Decryption başarısız! Yanlış private key veya bozuk şifreleme.")
            "Decryption error: BadPaddingException"
        } catch (e: Exception) {
            Log.e("DecryptError", "Decryption sırasında hata oluştu: ${e.message}", e)
            "Decryption error: ${e.message}"
        }
    }


}
