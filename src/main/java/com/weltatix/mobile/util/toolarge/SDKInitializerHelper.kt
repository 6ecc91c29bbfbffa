/*
 * Starts SDK setup in the background on an IO coroutine scope. It seeds preferences with static
 * content read from asset files and loads a Google Tag Manager container. The two jobs are
 * launched back to back and run concurrently, so no order between them is guaranteed and
 * initializeSDKs returns before either finishes. A loaded container is handed to
 * ContainerHolderSingleton, which later readers depend on.
 */
package com.weltatix.mobile.util.toolarge

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.tagmanager.ContainerHolder
import com.google.android.gms.tagmanager.TagManager
import com.weltatix.mobile.application.exclusive.GTMContainerProvider
import com.weltatix.mobile.util.Constants
import com.weltatix.mobile.util.ContainerHolderSingleton
import com.weltatix.mobile.util.Preferences
import com.weltatix.mobile.util.logger.L
import com.weltatix.mobile.util.logger.RemoteLogger
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object SDKInitializerHelper {
    private const val TAG = "SDKInitializerHelper"

    /**
     * SupervisorJob keeps a failure in one launched job from cancelling the other or the scope.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initializeSDKs(applicationContext: Context) {
        initializeStaticContents(applicationContext)
        initializeGTM(applicationContext)
    }


    private fun initializeStaticContents(context: Context) {
        ioScope.launch {
            try {
                // One try wraps the whole loop, so an IOException on any asset stops the remaining
                // entries from being loaded and is only logged.
                for (data in Constants.initializedServiceDatas) {
                    var content: String? = null
                    if (Preferences.getPreferences()
                            .contains(data.getPreferencesKey().getKey())
                    ) {
                        if (!Preferences.getPreferences()
                                .contains(data.getPreferencesKey().getKey())
                        ) continue
                        content = Preferences.getString(data.getPreferencesKey())
                        // A stored non-empty value is kept; only missing or empty ones are loaded from assets
                        if (!content.isNullOrEmpty()) continue
                    }
                    // Reached when the key is absent, or present with a null or empty value. The
                    // asset's bytes are decoded as UTF-8 and stored under that key.
                    val inputStream = context.assets.open(data.getFileName())
                    val size = inputStream.available()
                    val buffer = ByteArray(size)
                    val bytesRead = inputStream.read(buffer)
                    if (bytesRead > 0) {
                        L.e(TAG, bytesRead)
                    }
                    inputStream.close()
                    content = String(buffer, StandardCharsets.UTF_8)

                    Preferences.setString(data.getPreferencesKey(), content)
                }
            } catch (e: IOException) {
                RemoteLogger.addLog(
                    "Localization Error : " + e.message
                )
                L.d(TAG, e.message)
            }
        }
    }

    @SuppressLint("VisibleForTests")
    private fun initializeGTM(context: Context) {
        ioScope.launch {
            val CONTAINER_IDENTIFIER = GTMContainerProvider.getContainerId()

            val tagManager: TagManager = TagManager.getInstance(context)
            tagManager.setVerboseLoggingEnabled(true)

            // Loads the container by id, with the raw resource id as the bundled default to fall
            // back on.
            val pendingResult = tagManager!!.loadContainerPreferNonDefault(
                CONTAINER_IDENTIFIER,
                GTMContainerProvider.getContainerRawId()
            )

            // The callback fires once a result arrives or the two-second timeout elapses, and
            // stores whatever holder it receives.
            pendingResult
                .setResultCallback(object : ResultCallback<ContainerHolder> {
                    override fun onResult(containerHolder: ContainerHolder) {
                        ContainerHolderSingleton.setContainerHolder(containerHolder)

                        containerHolder.container
                    }
                }, 2, TimeUnit.SECONDS)
        }
    }
}
