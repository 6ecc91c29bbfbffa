/*
 * Sets up the SDK's ground metadata service. Once an instance arrives, it sets flight identifier
 * attributes stamped with the current time, plus the default seat class. Like
 * AirlineRoutesService, it calls resetService before each init request.
 */
package com.weltatix.companion.network.service.ground

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs
import aero.panasonic.inflight.services.metadata.v2.GroundMetadata
import android.content.Context
import com.weltatix.companion.CompanionAppModule
import com.weltatix.companion.network.service.BaseSdkService
import java.util.Date

class GroundMetadataService(
  private val appContext: Context,
  private val inFlight: InFlight
) : BaseSdkService<GroundMetadata,IInFlightCallback>() {

  override fun initService() {
    resetService()
    GroundMetadata.initService(appContext, getCallback { instance ->
      setAttributes(FlightIdentifierAttrs(Date(), "", "", "", "", ""))
    }, inFlight)
  }


  /**
   * Both setters are skipped while no instance is held. When seatClass is omitted, as in the init
   * callback, it falls back to CompanionAppModule.DEFAULT_SEAT_CLASS.
   */
  private fun setAttributes(
    attrs: FlightIdentifierAttrs?,
    seatClass: String = CompanionAppModule.DEFAULT_SEAT_CLASS
  ) {
    serviceInstance?.setFlightIdentifierAttributes(attrs)
    serviceInstance?.setSeatClass(seatClass)
  }

  var defaultFlightAttributes : FlightIdentifierAttrs? = null
}
