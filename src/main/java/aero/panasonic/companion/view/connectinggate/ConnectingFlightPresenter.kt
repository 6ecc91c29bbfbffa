/*
 * Drives a connecting-flight screen. present first marks the details as watched, then shows
 * loading and requests flight info. On success it hides loading and hands the current and
 * connecting flights to the view. On failure it hides loading and shows an error.
 */
package aero.panasonic.companion.view.connectinggate

import aero.panasonic.companion.util.NullObject
import aero.panasonic.inflight.services.connectinggate.ConnectingFlight
import aero.panasonic.inflight.services.connectinggate.CurrentFlight

class ConnectingFlightPresenter(private val connectingFlightProvider: ConnectingFlightProvider) {

    /**
     * Callbacks read this property when they fire, so a result that arrives after detach goes to
     * the placeholder view.
     */
    private var view: ConnectingFlightView = NULL_VIEW

    fun attach(view: ConnectingFlightView) {
        this.view = view
    }

    fun detach() {
        view = NULL_VIEW
    }

    fun present() {
        connectingFlightProvider.detailsWatched()
        loadConnectingFlightInfo()
    }

    private fun loadConnectingFlightInfo() {
        view.showLoading()
        // Both callbacks hide loading before showing their outcome, so the spinner never stays up
        // after a result.
        connectingFlightProvider.requestConnectingFlightInfo({ currentFlight, connectingFlights ->
            view.hideLoading()
            view.loadConnectingFlightData(currentFlight, connectingFlights)
        }, ::showError)
    }

    private fun showError() {
        view.hideLoading()
        view.showError()
    }

    interface ConnectingFlightView {
        fun showLoading()
        fun hideLoading()
        fun showError()
        fun loadConnectingFlightData(currentFlight: CurrentFlight, connectingFlights: List<ConnectingFlight>)
    }

    companion object {
        // No-op view used while no real view is attached
        private val NULL_VIEW = NullObject.create(ConnectingFlightView::class.java)
    }
}
