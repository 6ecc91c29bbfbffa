/*
 * Fetches advertising banners for a zone through a lazily initialised AdvertisingV1 service and
 * delivers each result to plain callbacks. requestAdvertisement wraps the service request in an
 * Observable and applies the project's default schedulers and a 25-second timeout. It then
 * subscribes and forwards one banner, or invokes the error callback once. The first successful
 * initialisation caches the service, so later requests reuse it.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.advertising.AdvertisingAttributes
import aero.panasonic.inflight.services.advertising.AdvertisingV1

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import org.slf4j.LoggerFactory

class AdvertisingManager(
		private val context: Context,
		private val inFlight: InFlight,
		private val languageProvider: AdvertisingLanguageProvider
) {

	companion object {

		private val LOG = LoggerFactory.getLogger(AdvertisingManager::class.java)
	}

	/**
	 * Set only by a successful initService callback and never cleared afterwards.
	 */
	private var advertisingV1: AdvertisingV1? = null

	fun requestAdvertisement(zone: String,
	                         width: Int,
	                         height: Int,
	                         listener: (Banner) -> Unit,
	                         errorListener : () -> Unit = {}) {
		val observable = Observable.create<Banner> { emitter ->

			requestAdvertisingV1({

				val attributes = AdvertisingAttributes(width, height, languageProvider.languageCode)

				it.requestBannerByZonePath(zone, attributes, object : AdvertisingV1.OnBannerReceiveListener {
					override fun onBannerReceived(banner: aero.panasonic.inflight.services.advertising.Banner?) {
						if (banner != null) {
							emitter.onNext(Banner(banner, zone))
							emitter.onComplete()

						} else {
							// A null banner counts as a failure. tryOnError drops the error if the
							// stream has already ended or been disposed.
							emitter.tryOnError(IllegalStateException())
						}
					}

					override fun onError(error: AdvertisingV1.Error?) {
						LOG.error("Error requesting advertisement=${error?.name}")
						emitter.tryOnError(IllegalStateException(error?.name))
					}
				})
			}, { emitter.tryOnError(IllegalStateException()) })
		}
				.defaultSchedulers()
				.timeout(25, TimeUnit.SECONDS, AndroidSchedulers.mainThread())

		// A timeout, an init failure and a service error all reach errorListener the same way, and
		// it receives no error details.
		observable.subscribeBy(onError = { errorListener() },
				onNext = { listener(it) })
	}

	/**
	 * Passes the cached service to listener immediately, otherwise initialises it first and calls
	 * exactly one of listener or errorListener.
	 */
	private fun requestAdvertisingV1(listener: (AdvertisingV1) -> Unit, errorListener: () -> Unit) {

		val advertisingV1 = advertisingV1
		// listener returns Unit, which is never null, so any cached service is used without
		// re-initialising.
		if (advertisingV1 != null && listener(advertisingV1) != null) {
			return
		}

		AdvertisingV1.initService(context, object : IInFlightCallback {

			override fun onInitServiceComplete(service: Any?, serviceVersion: String?) {

				if (service != null) {
					// A non-null service of another type is treated as an initialisation failure.
					if (service is AdvertisingV1) {
						this@AdvertisingManager.advertisingV1 = service
						listener(service)

					} else {
						errorListener()
					}
				} else {
					errorListener()
				}
			}

			override fun onInitServiceFailed(serviceName: String?, error: InFlight.Error?) {
				LOG.error("Error initializing AdvertisingV1=${error?.name}")
				errorListener()
			}
		}, inFlight)
	}
}
