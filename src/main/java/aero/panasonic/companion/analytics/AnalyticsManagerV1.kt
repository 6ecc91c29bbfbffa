/*
 * Reports screen changes and app start and stop to the in-flight AnalyticsV1 service.
 * ScreenNameManager turns each destination, category, URL or event into a screen name, and every
 * such name ends up in screenChange(String). The service is obtained lazily: each reporting method
 * checks the cached analyticsV1 and, while it is null, calls AnalyticsV1.initService, doing its
 * work inside the success callback, which also caches the service. A failed initialization is only
 * logged, so that report is lost. currentScreen holds the last name reported and suppresses
 * repeats.
 */
package aero.panasonic.companion.analytics

import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.analytics.AnalyticsV1

import android.content.Context

import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class AnalyticsManagerV1(private val context: Context, private val inFlight: InFlight, private val screenNameManager: ScreenNameManager) : AnalyticsManager {
    /**
     * Null until an initService callback delivers an AnalyticsV1 instance; once set, every method
     * reuses it and nothing clears it.
     */
    private var analyticsV1: AnalyticsV1? = null
    /**
     * Sent as the previous screen in each report, so the first report passes an empty previous
     * screen.
     */
    private var currentScreen: String = ""

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(AnalyticsManagerV1::class.java)
    }

    override fun screenChange(destination: AnalyticsVisitable) = screenChange(screenNameManager.getScreenName(destination))
    override fun mediaScreenChange(identifier: String, subCategory: String?) = screenChange(screenNameManager.getScreenNameForCategory(identifier, subCategory))
    override fun browserScreenChange(url: String) = screenChange(screenNameManager.getScreenNameForUrl(url))

    override fun setAppName(appName: String) {
        LOG.debug("set app name={}", appName)
        if (analyticsV1 != null) {
            analyticsV1!!.setAppName(appName)
        } else {
            // Initialization completes asynchronously through the callback, so the app name is
            // applied only once the service arrives; each call made before then starts its own
            // initService request.
            AnalyticsV1.initService(context, object: IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, p1: String?) {
                    if (service is AnalyticsV1) {
                        analyticsV1 = service
                        if (analyticsV1 != null) {
                            analyticsV1!!.setAppName(appName)
                        }
                    }
                }

                override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing AnalyticsV1=" + error?.name)
                }
            }, inFlight)
        }
    }

    override fun setAppVersion(appVersion: String) {
        LOG.debug("set app version={}", appVersion)
        if (analyticsV1 != null) {
            analyticsV1!!.setAppVersion(appVersion)
        } else {
            AnalyticsV1.initService(context, object: IInFlightCallback {
                override fun onInitServiceComplete(service: Any?, p1: String?) {
                    if (service is AnalyticsV1) {
                        analyticsV1 = service
                        if (analyticsV1 != null) {
                            analyticsV1!!.setAppVersion(appVersion)
                        }
                    }
                }

                override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                    LOG.error("Error initializing AnalyticsV1=" + error?.name)
                }
            }, inFlight)
        }
    }

    override fun onScreenEvent(eventType: AnalyticsManager.EventType) {
        when (eventType) {
            // Start and stop are forwarded only when the service is already cached. Unlike the
            // other branches they never trigger initialization, so they are dropped before the
            // first successful init.
            AnalyticsManager.EventType.APPLICATION_START -> {
                analyticsV1?.applicationStart()
            }
            AnalyticsManager.EventType.APPLICATION_STOP -> {
                analyticsV1?.applicationStop()
            }
            else -> screenChange(screenNameManager.getScreenNameForEvent(eventType))
        }
    }

    override fun screenChange(screenName: String?) {
        // Names compare case-insensitively, so going from "Home" to "home" reports nothing; a null
        // name is ignored.
        if (screenName != null && !screenName.equals(currentScreen, true)) {
            LOG.debug("Screen change. current={}, destination={}", currentScreen, screenName)
            // Captured because currentScreen is overwritten below before the async init callback
            // runs, and the callback must report the screen that was current at call time.
            val previousScreen = currentScreen
            if (analyticsV1 != null) {
                analyticsV1!!.screenChange(currentScreen, screenName, null, "COMPANION", Locale.getDefault().language)
            } else {
                AnalyticsV1.initService(context, object: IInFlightCallback {
                    override fun onInitServiceComplete(service: Any?, p1: String?) {
                        if (service is AnalyticsV1) {
                            analyticsV1 = service
                            if (analyticsV1 != null) {
                                analyticsV1!!.screenChange(previousScreen, screenName, null, "COMPANION", Locale.getDefault().language)
                            }
                        }
                    }

                    override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                        LOG.error("Error initializing AnalyticsV1=" + error?.name)
                    }
                }, inFlight)
            }

            // Updated at once, even while the report is still waiting on initialization or when
            // that initialization later fails.
            currentScreen = screenName
        }
    }

    /**
     * Runs listener at once with the cached service, otherwise after initService succeeds; on
     * failure the listener is never called.
     */
    private fun requestAnalyticsV1(listener: (AnalyticsV1) -> Unit) {
        analyticsV1?.let(listener) ?: AnalyticsV1.initService(context, object: IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, p1: String?) {
                if (service is AnalyticsV1) {
                    analyticsV1 = service
                    analyticsV1?.let(listener)
                }
            }

            override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                LOG.error("Error initializing AnalyticsV1=" + error?.name)
            }
        }, inFlight)
    }

    /**
     * Same lazy lookup as requestAnalyticsV1, but public, so callers outside this class can get
     * the AnalyticsV1 service through the same initialization path.
     */
    fun requestAnalytics(listener: (AnalyticsV1) -> Unit) {
        analyticsV1?.let(listener) ?: AnalyticsV1.initService(context, object: IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, p1: String?) {
                if (service is AnalyticsV1) {
                    analyticsV1 = service
                    analyticsV1?.let(listener)
                }
            }

            override fun onInitServiceFailed(p0: String?, error: InFlight.Error?) {
                LOG.error("Error initializing AnalyticsV1=" + error?.name)
            }
        }, inFlight)
    }
}
