/*
 * Fetches an advertisement for one zone, sized from the attached view, and pushes it into that
 * view. Call attachView before present, because present does nothing while no view is attached.
 * detachView clears the reference.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.view.config.Module
import aero.panasonic.inflight.services.advertising.DestinationType
import android.text.TextUtils

class FeaturedAdvertisingModulePresenter2(private val zoneName: String, private val advertisingManager: AdvertisingManager) : Module.Presenter<FeaturedAdvertisingModulePresenter2.AdvertisingView> {
    private var view: AdvertisingView? = null

    override fun attachView(v: AdvertisingView) {
        this.view = v
    }

    override fun present() {
        view?.let {
            // The failure callback is empty, so on error the view keeps whatever it showed before.
            advertisingManager.requestAdvertisement(zoneName, it.adWidth, it.adHeight, { advertisement ->
                it.setImageUrl(advertisement.imageUrl)
                // Only URL-type ads with a non-empty destination get a link; other ads show just
                // the image.
                if (DestinationType.Url == advertisement.destinationType && !TextUtils.isEmpty(advertisement.destination)) {
                    it.setDestinationUrl(advertisement.destination)
                }
            }, {})
        }
    }

    override fun detachView() {
        this.view = null
    }

    override fun toString(): String {
        return "FeaturedAdvertisingModulePresenter2{}"
    }

    interface AdvertisingView {
        val adWidth: Int
        val adHeight: Int
        fun setImageUrl(imageUrl: String)
        fun setDestinationUrl(destinationUrl: String)
    }
}
