package aero.panasonic.companion.view.concierge

import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.concierge.CrewServiceProvider
import aero.panasonic.companion.model.network.NetworkDao

/**
 * Presenter for the concierge screen
 */
class ConciergePresenter(private val crewServiceProvider: CrewServiceProvider) {

    //Null while no view is attached
    private var view: ConciergeView? = null

    /**
     * Attach the view to the presenter
     * @param view
     */
    fun attach(view: ConciergeView) {
        // Replaces any earlier view, so callbacks still pending report to the new one.
        this.view = view
    }

    /**
     * Detach the view from the presenter
     */
    fun detach() {
        view = null
    }

    /**
     * Show the message limit per flight
     */
    fun present() {
        // On failure the view gets no call.
        crewServiceProvider.requestMessageLimit(
                successListener = { view?.getMessageLimit(it) },
                errorListener = {}  //No action
        )
    }

    /**
     * Sends a message via the CrewServiceProvider
     * @param message String the message to send to the crew
     */
    fun sendMessage(message: String) {
        crewServiceProvider.sendMessage(
                message = message,
                successListener = { view?.onMessageSent(message) },
                errorListener = { view?.messageFailed() }
        )
    }

    /**
     * Checks the Connection and then request the previous messages via CrewServiceProvider
     *
     */
    fun checkSeatBackConnectionAndRestoreState(networkDao: NetworkDao, pairingManager: PairingManager) {
        // Callbacks read view when they run, not when the call is made, so results arriving after
        // detach are dropped through the safe calls.
        networkDao.ping { connected: Boolean ->
            when (connected) {
                //Ping success
                true -> {
                    // History is requested only after a successful ping while paired; otherwise
                    // one dialog is shown instead.
                    if (pairingManager.isPaired()) {
                        // The limit check runs whether or not the history loads; on success it
                        // follows the restore.
                        crewServiceProvider.requestMessageHistory(
                                successListener = {
                                    view?.restorePreviousMessages(it)
                                    view?.checkIfMessageLimitReached()
                                },
                                errorListener = {
                                    view?.checkIfMessageLimitReached()
                                }
                        )

                    } else {
                        //Show seat back pairing required dialog
                        view?.showSeatbackPairingRequiredDialog()
                    }
                }
                //Ping failed
                false -> {
                    //Show connection to plane required dialog
                    view?.showConnectionToPlaneRequiredDialog()
                }
            }
        }
    }
}
