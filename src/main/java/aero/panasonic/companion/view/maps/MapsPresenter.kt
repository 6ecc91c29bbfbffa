/*
 * Relays map updates from MapsManager to an attached MapView. present() registers showMap and
 * showError as callbacks, and each forwards to the view only while one is attached. detach()
 * cancels updates before dropping the view.
 */
package aero.panasonic.companion.view.maps

import aero.panasonic.companion.model.maps.MapsManager
import aero.panasonic.inflight.services.map.BroadcastMapV1

import android.graphics.Bitmap

class MapsPresenter(private val mapsManager: MapsManager) {

    private var view: MapView? = null

    fun attach(view: MapView) {
        this.view = view
    }

    fun detach() {
        mapsManager.cancelMapUpdates()
        view = null
    }

    fun present() {
        mapsManager.requestMapUpdates(::showMap, ::showError)
    }

    private fun showMap(bitmap: Bitmap) {
        // Updates that arrive after detach() find view null and are dropped.
        view?.showFlightImage(bitmap)
    }

    private fun showError(error: BroadcastMapV1.Error) {
        view?.showError(BroadcastMapV1.Error.getErrorMessage(error))
    }

    interface MapView {
        fun showFlightImage(image: Bitmap)
        fun showError(error: String)
    }

}
