package aero.panasonic.companion.view.advertising

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.network.NetworkDao
import org.slf4j.LoggerFactory

/**
 * Zone names, hide state and the view live in this instance, so each banner slot needs its own
 * presenter.
 */
class AdPresenter(
        private val advertisingManager: AdvertisingManager,
        private val bannerRequestWidth: Int,
        private val bannerRequestHeight: Int,
        private val networkDao: NetworkDao) {

    companion object {
        val LOG = LoggerFactory.getLogger(AdPresenter::class.java)
    }

    /**
     * Interface that a view needs to implement in order to use this AdPresenter.
     */
    interface AdPresenterView {
        /**
         * Tell the view to display the [banner].
         */
        fun displayBanner(banner: Banner)

        /**
         * Tell the view to hide the currently displayed banner.
         */
        fun hideBanner()
    }

    private var openedZoneName = ""
    /**
     * Never cleared in this class: once explicitlyHideAd runs, every later present only hides.
     */
    private var isExplicitlyHidden = false
    private var view: AdPresenterView? = null

    /**
     * Associate this presenter with a specific view.
     */
    fun attach(view: AdPresenterView) {
        this.view = view
    }

    /**
     * Null out the view captured for this presenter.
     */
    fun detach() {
        this.view = null
    }

    /**
     * Ask the [AdvertisingManager] for a [Banner], and then tell the view to display that banner.
     */
    fun present(zoneName : String) {
        // Everything waits for the ping result, so the view seen by these callbacks is whichever
        // is attached when the result arrives.
        networkDao.ping(object: NetworkDao.PingListener {
            override fun onConnectionReceived(isConnected: Boolean) {
                // An empty zone name neither requests nor hides; it is only logged.
                if (!zoneName.isNullOrEmpty()) {
                    if (!isExplicitlyHidden && isConnected) {
                        // We're requesting the same zone as something else has already requested,
                        // so we can skip over the request here.
                        if (openedZoneName != zoneName) {
                            // Set before the request, so repeated calls for the same zone do
                            // nothing, whatever the earlier request's outcome.
                            openedZoneName = zoneName
                            advertisingManager.requestAdvertisement(zoneName, bannerRequestWidth, bannerRequestHeight, { banner ->
                                view?.displayBanner(banner)
                            }, {
                                view?.hideBanner()
                            })
                        }
                    } else {
                        view?.hideBanner()
                    }
                } else {
                    LOG.info("Present not called due to empty or null zoneName.")
                }
            }
        })
    }

    /**
     * Explicitly hide our advertisement.
     */
    fun explicitlyHideAd() {
        isExplicitlyHidden = true
        view?.hideBanner()
    }
}
