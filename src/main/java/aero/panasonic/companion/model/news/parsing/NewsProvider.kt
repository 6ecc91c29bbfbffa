/*
 * Fetches news categories for the device language from the NewsV1 service, starting that service
 * lazily on first use. Callers queue a NewsCategoryCallback through requestCategories, and only
 * the first queued caller starts work: initialize, then requestCategoriesInternal picks a provider
 * and asks for its categories. Every outcome, success or error, notifies all queued callbacks in
 * order and then clears the list, so the next request starts a fresh round. The service handle
 * stays in newsV1, so later rounds skip initialization.
 */
package aero.panasonic.companion.model.news.parsing

import aero.panasonic.companion.R
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.news.CategoryV1
import aero.panasonic.inflight.services.news.NewsV1
import aero.panasonic.inflight.services.news.ProviderV1

import android.content.Context

import java.util.Locale

import org.slf4j.LoggerFactory

class NewsProvider(private val context: Context, private val inFlight: InFlight) {

    /**
     * Set once initialization succeeds; while it is null, requestCategories starts initialize
     * instead of a category request.
     */
    var newsV1: NewsV1? = null

    /**
     * Callbacks waiting on the round in flight; a non-empty list means a request is already
     * running.
     */
    var callbacks: ArrayList<NewsCategoryCallback> = ArrayList()

    interface NewsCategoryCallback {
        fun onSuccess(categories:List<CategoryV1>)
        fun onError(error: String)
    }

    /**
     * Both failure branches report to every waiting callback and clear the list, so the next
     * requestCategories call triggers a new attempt; success goes straight on to the category
     * request.
     */
    private fun initialize() {
        NewsV1.initService(context, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, s: String) {
                if (service != null) {
                    newsV1 = service as NewsV1?
                    requestCategoriesInternal()
                } else {
                    callbacks.forEach {
                        it.onError(s)
                    }
                    callbacks.clear()
                    LOG.error("Error initializing NewsV1={}", s)
                }
            }

            override fun onInitServiceFailed(s: String, error: InFlight.Error) {
                callbacks.forEach {
                    it.onError(error.name)
                }
                callbacks.clear()
                LOG.error("Error initializing NewsV1={}", error.name)
            }
        }, inFlight)
    }

    fun requestCategories(categoryCallback: NewsCategoryCallback) {
        // Checked before adding, so a second caller that arrives during a running round only
        // waits: two calls made before the reply produce one service request and two onSuccess
        // calls.
        val previously_waiting = callbacks.isNotEmpty()
        callbacks.add(categoryCallback)
        if(!previously_waiting) {
            if (newsV1 == null) {
                initialize()
            } else {
                requestCategoriesInternal()
            }
        }
    }

    private fun requestCategoriesInternal() {
        newsV1?.getProvider(object : NewsV1.ProviderRequestListener {
            override fun onProviderReceived(list: List<ProviderV1>) {
                // Prefer the provider for the device language, otherwise fall back to English
                val currentLang = Locale.getDefault().language.substring(0,2)
                // English is remembered as a fallback while scanning, and a match for the device
                // language ends the scan at once. For example, a French device with providers [en,
                // de] gets en, while [fr, en] gets fr.
                var secondProvider: ProviderV1? = null
                var provider: ProviderV1? = null
                for (candidate in list) {
                    if (candidate.lang == LANG_CODE_ENGLISH)
                        secondProvider = candidate
                    if (candidate.lang.equals(currentLang, ignoreCase = true)) {
                        provider = candidate
                        break
                    }
                }
                if(provider == null && secondProvider != null) {
                    provider = secondProvider
                }
                // When neither the device language nor English is offered, every waiting callback
                // gets the localized no-provider string instead.
                if (provider != null) {
                    newsV1!!.getCategoryByProviderId(provider!!.id, object : NewsV1.CategoriesRequestListener {
                            override fun onCategoriesReceived(list: List<CategoryV1>) {
                                callbacks.forEach {
                                    it.onSuccess(list)
                                }
                                callbacks.clear()
                            }
                            override fun onLiveTextNewsError(error: NewsV1.Error) {
                                callbacks.forEach {
                                    it.onError(error.name)
                                }
                                callbacks.clear()
                                LOG.error("Error getting pacm_news provider={}", error.name)
                            }
                        })
                } else {
                    callbacks.forEach {
                        it.onError(context.getString(R.string.pacm_no_provider_for_current_language))
                    }
                    callbacks.clear()
                    LOG.error("Error getting pacm_news provider={}", "No provider for current language")
                }
            }
            override fun onLiveTextNewsError(error: NewsV1.Error) {
                callbacks.forEach {
                    it.onError(error.name)
                }
                callbacks.clear()
                LOG.error("Error getting pacm_news provider={}", error.name)
            }

        })
    }

    companion object {
        private const val LANG_CODE_ENGLISH = "en"
        private val LOG = LoggerFactory.getLogger(NewsProvider::class.java)
    }
}
