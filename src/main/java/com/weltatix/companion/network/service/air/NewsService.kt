/*
 * Starts the SDK's NewsV1 service: initService calls resetService first, then initialises NewsV1
 * with the app context, getCallback() with no block, and the shared InFlight handle.
 */
package com.weltatix.companion.network.service.air

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.news.NewsV1
import android.content.Context
import com.weltatix.companion.network.service.BaseSdkService

class NewsService(
    private val appContext: Context,
    private val inFlight: InFlight
) : BaseSdkService<NewsV1, IInFlightCallback>() {


    override fun initService() {
        resetService()
        NewsV1.initService(appContext, getCallback(), inFlight)
    }
}
