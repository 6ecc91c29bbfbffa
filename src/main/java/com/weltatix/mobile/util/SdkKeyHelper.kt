/*
 * Decrypts the masked client SDK keys carried by a ClientSdkResponse and stores each one on the
 * THYApp instance. mapEncryptedSecrets labels each masked field with a fixed key.
 * handleClientSdkResponse drops absent fields and decrypts the rest with the app's
 * clientSdkPrivateKey. setSecretKeys then routes each key to its setter.
 */
package com.weltatix.mobile.util

import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.network.responses.ClientSdkResponse

object SdkKeyHelper {
    fun handleClientSdkResponse(response: ClientSdkResponse) {
        val encryptedMap = mapEncryptedSecrets(response)
        // This must already be set, because the !! below throws for the first non-null masked
        // value when it is null.
        val privateKey = THYApp.getInstance().clientSdkPrivateKey

        // Null values are filtered out before decrypting, so a missing field calls no setter and
        // leaves that key as it was.
        val decryptedMap = encryptedMap
            .filterValues { it != null }
            .mapValues { (_, value) -> KeyDecryptor.decryptWithPrivateKey(value!!, privateKey!!) }

        setSecretKeys(decryptedMap)
    }

    private fun mapEncryptedSecrets(response: ClientSdkResponse): Map<String, String?> {
        // If clientSdkMasked is null, every value is null, so nothing is decrypted or set.
        val masked = response.clientSdkMasked
        return mapOf(
            "TK_PUSH_S" to masked?.tkPushS,
            "ADJUST" to masked?.adjust,
            "TK_PUSH" to masked?.tkPush,
            "LANRALIA" to masked?.lanralia,
            "DENGAGE" to masked?.dengage,
            "SM_CONFIG" to masked?.smConfig,
            "HUAWEI" to masked?.huawei,
            "STORYLY" to masked?.storyly,
            "HUAWEI_WATCH_APPID" to masked?.huaweiWatchAppId,
            "HUAWEI_WATCH_FINGERPRINT" to masked?.huaweiWatchFingerPrint
        )
    }

    private fun setSecretKeys(decryptedMap: Map<String, String?>) {
        val thyApp = THYApp.getInstance()
        // A key with no branch is ignored, so these names must match those produced in
        // mapEncryptedSecrets.
        decryptedMap.forEach { (key, value) ->
            when (key) {
                "DENGAGE" -> thyApp.setDengageIntegrationKey(value)
                "LANRALIA" -> thyApp.setLanraliaAccessKey(value)
                "HUAWEI_WATCH_APPID" -> thyApp.setHuaweiWatchAppId(value)
                "STORYLY" -> thyApp.setStorylyToken(value)
                "TK_PUSH" -> thyApp.setTkPushApiKey(value)
                "TK_PUSH_S" -> thyApp.setTkPushApiSecret(value)
                "HUAWEI_WATCH_FINGERPRINT" -> thyApp.setHuaweiWatchFingerPrint(value)
                "SM_CONFIG" -> thyApp.setVersionUpdateApiKey(value)
                "ADJUST" -> thyApp.setAdjustToken(value)
                "HUAWEI" -> thyApp.setHuaweiIntegrationKey(value)
            }
        }
    }
}
