/*
 * Tracks whether the in-flight server is available, using the SDK's service discovery. When
 * initialization hands back an instance, it logs availability and sends an UpdateConnectionState
 * event through notifier. It also registers a listener that sends the same event on every later
 * status change. Callers then read the current state with isServerAvailable.
 */
package com.weltatix.companion.network.service.base

import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.servicediscovery.ServiceDiscoveryV1
import android.content.Context
import android.util.Log
import com.weltatix.companion.network.service.BaseSdkService
import com.weltatix.companion.network.service.SdkServiceEvent
import aero.panasonic.inflight.services.IInFlightCallback

class ServiceDiscovery(
  private val appContext : Context,
  private val inFlight : InFlight
) : BaseSdkService<ServiceDiscoveryV1,IInFlightCallback>() {

  /**
   * Returns null while no service instance is held, so callers must handle null apart from false.
   */
  fun isServerAvailable(): Boolean? = serviceInstance?.isServerAvailable

  override fun initService() {
    ServiceDiscoveryV1.initService(appContext, getCallback { instance ->
      Log.d(tag, "Server Availability : ${instance?.isServerAvailable}")
      notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
      instance?.setServerStatusChangedListener(serverStatusChangedListener)
    }, inFlight)
  }

  private val serverStatusChangedListener =
    ServiceDiscoveryV1.ServerStatusChangedListener { isAvailable ->
      Log.d(tag, "Server Status Changed : $isAvailable")
      Log.d(tag, "Server Availability : ${serviceInstance?.isServerAvailable}")
      notifier?.invoke(SdkServiceEvent.UpdateConnectionState)
    }
}
