/*
 * Requests the SDK's airline routes service with the base class's default callback, resetting
 * first.
 */
package com.weltatix.companion.network.service.ground

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.airlineinfo.AirlineRoutesV1
import android.content.Context
import com.weltatix.companion.network.service.BaseSdkService

class AirlineRoutesService(
  private val appContext: Context,
  private val inFlight: InFlight
) : BaseSdkService<AirlineRoutesV1,IInFlightCallback>() {

  override fun initService() {
    // Resets through the base class before each init request.
    resetService()
    AirlineRoutesV1.initService(appContext, getCallback(), inFlight)
  }

}
