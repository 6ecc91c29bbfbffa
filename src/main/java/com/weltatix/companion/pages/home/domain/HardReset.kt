@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.weltatix.companion.pages.home.domain

import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import android.util.Log
import com.weltatix.companion.network.networkModule
import com.weltatix.companion.network.service.CompanionSdkManagerV2
import com.weltatix.companion.network.utils.safeRequest
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.java.KoinJavaComponent

/**
 * Performs a Hard Reset
 * A Hard reset reloads the network module and fetches the ServiceDiscoveryV1 service again
 */
class HardReset {
    /**
     * The whole reset runs on the given dispatcher.
     */
    suspend operator fun invoke(dispatcher: CoroutineDispatcher) = safeRequest(dispatcher) {
        Log.d("PacSdk", "Hard reset invoked")
        // Reload network module from koin
        KoinJavaComponent.getKoin().unloadModules(listOf(networkModule))
        // Loading has to follow unloading so that Koin rebuilds the network definitions.
        KoinJavaComponent.getKoin().loadModules(listOf(networkModule))
        // Fetch ServiceDiscoveryV1 from the reloaded SDK manager
        val sdkManager: CompanionSdkManagerV2 = KoinJavaComponent.getKoin().scopeRegistry.rootScope.get()
        // The cast throws if the returned service is not a ServiceDiscoveryV1.
        val discoveryService =
            (sdkManager.discoveryService.getService() as ServiceDiscoveryV1)
        Log.d(
            "PacSdk",
            "End of Hard Reset, is server available : ${discoveryService.isServerAvailable}"
        )
    }

}
