/*
 * Prepares the NFC verification request. The DG2 and DG5 entries in the caller's data-group map
 * are re-encrypted in place. The map is then wrapped with the other fields in a
 * GetVerifyNfcRequest. The encryption key is derived from the native production parameter and the
 * app's kycTransformationParam each time it is needed.
 */
package com.weltatix.mobile.ui.kyc.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.requests.GetVerifyNfcRequest
import com.weltatix.mobile.util.Base64
import com.weltatix.mobile.util.EncryptionUtil

class BSNfcScanViewModel : ViewModel() {

    /**
     * This is a plain, non-observable counter, and only updateNfcTagLostErrorsCount increments it.
     */
    var nfcTagLostErrorsCount: Int = 0
    private external fun getKycDevParam(): String
    private external fun getKycProdParam(): String

    /**
     * The string that decryptText returns is used as the key for encryptByteArray, and it is
     * recomputed on every call.
     */
    private fun getEncryptedTransformationKey(): String {
        return EncryptionUtil.decryptText(
            getKycProdParam(),
            THYApp.getInstance().kycTransformationParam,
            true)

    }

    fun prepareVerifyNfcDataRequest(
        isScannedDocumentValidated: Boolean,
        validationCode: String?,
        dg: MutableMap<String, String>,
        verificationTrackingId: String?,
        kycSource: String?,
        bpString: String?
    ): GetVerifyNfcRequest {

        // This mutates dg before wrapping it, so the request and the caller both see the encrypted
        // DG2 and DG5 values.
        processMap(dg)

        return GetVerifyNfcRequest(
            isScannedDocumentValidated,
            validationCode,
            dg,
            verificationTrackingId,
            kycSource,
            bpString
        )
    }

    // Encrypts the DG2 and DG5 data groups in place
    private fun processMap(dg: MutableMap<String, String>) {

        val keysToEncrypt = listOf("DG2", "DG5")

        // Keys missing from dg are skipped. Each present key is Base64-decoded, encrypted and
        // Base64-encoded again.
        keysToEncrypt.forEach { key ->
            dg[key]?.let { originalValue ->

                val encryptedValue = EncryptionUtil.encryptByteArray(
                    Base64.decode(originalValue),
                    getEncryptedTransformationKey(),
                    true)

                dg[key] = Base64.encodeBytes(encryptedValue).toString()
            }
        }
    }

    fun updateNfcTagLostErrorsCount() {
        nfcTagLostErrorsCount++
    }
}
