/*
 * Sets up the SDK's user Preferences service with the base class's default callback. It adds no
 * methods of its own, so all access goes through BaseSdkService.
 */
package com.weltatix.companion.network.service.base

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.user.v2.preferences.Preferences
import android.content.Context
import com.weltatix.companion.network.service.BaseSdkService

class UserPreferencesService(
  private val appContext: Context,
  private val inFlight: InFlight
) : BaseSdkService<Preferences,IInFlightCallback>() {

  override fun initService() {
    Preferences.initService(appContext, getCallback(), inFlight)
  }

}
